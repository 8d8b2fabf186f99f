/*
 * Show-failure callback for one interstitial unit: logs the unit and the error, then forwards the
 * possibly null error unchanged to onFailed.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log
import com.talvinia.app.monetization.adunit.InterstitialAdUnit
import q3.b_2

class ShowAdsOnFailed(
    val adUnit: InterstitialAdUnit,
    val onFailed: (b_2?) -> Unit
) : (b_2?) -> Unit {

    override fun invoke(err: b_2?) {
        Log.e("InterstitialAdGroup", "showAds: ${adUnit.adUnitName} ${adUnit.adUnitId} onAdFailedToShow: ${err?.a()}")
        onFailed(err)
    }
}
