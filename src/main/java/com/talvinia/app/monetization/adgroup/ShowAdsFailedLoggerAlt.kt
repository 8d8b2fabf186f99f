/*
 * Show-failure handler for one app-open ad unit that logs its name, its id and the AdError
 * message, then forwards that same error object to the callback unchanged.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log

import com.google.android.gms.ads.AdError
import com.talvinia.app.monetization.adunit.AppOpenAdUnit

class ShowAdsFailedLoggerAlt(
    private val unit: AppOpenAdUnit,
    private val callback: (AdError) -> Unit,
) : (AdError) -> Unit {
    override fun invoke(error: AdError) {
        Log.e(
            "AppOpenAdGroup",
            "showAds: ${unit.adUnitName} ${unit.adUnitId} onAdFailedToShow: ${error.message}"
        )
        callback(error)
    }
}
