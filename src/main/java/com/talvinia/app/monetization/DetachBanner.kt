/*
 * After this runs the unit holds no AdView and statusFlow is None, even if no view was set
 * beforehand.
 */
package com.talvinia.app.monetization

import android.util.Log
import android.view.ViewGroup
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.enums.AdStatus

/**
 * Detaches the banner view from its parent before dropping the reference, then resets the status
 * to None.
 */
fun BannerAdUnit.detachBanner() {
    Log.i("BannerAdUnit", "deAttach")
    this.value?.let { adView ->
        adView.parent?.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }
        }
    }
    value = null
    statusFlow.value = AdStatus.None
}
