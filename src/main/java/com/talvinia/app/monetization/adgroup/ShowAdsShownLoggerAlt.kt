/*
 * Shown handler for one app-open ad unit that logs its name and id on display, then calls the
 * given callback.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log

import com.talvinia.app.monetization.adunit.AppOpenAdUnit

class ShowAdsShownLoggerAlt(
    private val unit: AppOpenAdUnit,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Log.e("AppOpenAdGroup", "showAds: ${unit.adUnitName} ${unit.adUnitId} onAdShowed")
        callback()
    }
}
