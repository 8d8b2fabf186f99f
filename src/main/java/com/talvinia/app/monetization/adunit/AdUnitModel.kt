/*
 * Holds one shared interstitial unit, sets its ready flag from remote config when a screen is
 * created, then starts its load.
 */
package com.talvinia.app.monetization.adunit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bratatro.plantdetect.plantidentifier.App
import kotlinx.coroutines.launch

/**
 * The screens' interstitial, loaded as a screen is created; the remote config flag "inter_home"
 * switches it on.
 */
object AdUnitModel {
    val interOnCreate = InterstitialAdUnit("ca-app-pub-0000000000000000/0000000000", "inter_home")

    fun loadInterWhenOnCreate(activity: AppCompatActivity) {
        interOnCreate.readyFlow.value = App.remoteConfig.getBoolean(true, "inter_home")
        // The load runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch { interOnCreate.loadAd(activity) }
    }
}
