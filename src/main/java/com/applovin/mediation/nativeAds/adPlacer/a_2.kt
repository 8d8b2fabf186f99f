/*
 * A Runnable that calls onFail with the stored code; onFail must accept an Int, since the cast is
 * unchecked until the call.
 */
package com.applovin.mediation.nativeAds.adPlacer

import android.app.Activity

/**
 * Kind 2: reports a failed billing set-up (code) to the screen's failure action.
 */
class a_2(private val code: Int, private val activity: Activity, private val onFail: Function1<*, *>, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (onFail as (Int) -> Any?)(code)
    }
}
