/*
 * Cancellation callback for an interstitial load that only logs the unit name and the cause's
 * message, which may be null.
 */
package com.talvinia.app.monetization.adunit

import android.util.Log

internal class InterstitialLoadCancelled(
    private val adUnit: InterstitialAdUnit
) : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        Log.e("InterstitialAdUnit", "loadAd: ${adUnit.adUnitName} cancelled: ${th?.message}")
    }
}
