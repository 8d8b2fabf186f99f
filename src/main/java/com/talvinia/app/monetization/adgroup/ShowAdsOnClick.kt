/*
 * Click callback for one interstitial unit: logs the unit's name and ID, then passes that ID to
 * the caller's onClick handler.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log
import com.talvinia.app.monetization.adunit.InterstitialAdUnit

class ShowAdsOnClick(
    val adUnit: InterstitialAdUnit,
    val onClick: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        Log.i("InterstitialAdGroup", "showAds: ${adUnit.adUnitName} ${adUnit.adUnitId} onAdClicked")
        onClick.invoke(adUnit.adUnitId)
    }
}
