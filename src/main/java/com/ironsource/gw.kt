/*
 * Moves one of two splash screens on, chosen by kind. Kind 3 calls goToNextScreen on a
 * SplashInter2FloorActivity, and any other kind calls proceedToLanguage on a SplashActivity. A
 * target of the other type throws ClassCastException.
 */
package com.ironsource

import com.bratatro.plantdetect.plantidentifier.ui.splash.SplashActivity
import com.talvinia.app.firstopen.SplashInter2FloorActivity

/**
 * Moves a splash (target) on: kind 3 the launcher splash, kind 5 the other splash.
 */
class gw(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as SplashInter2FloorActivity).goToNextScreen()
            else -> (target as SplashActivity).proceedToLanguage()
        }
    }
}
