/*
 * Click handler for one app-open ad unit that logs its name and id on each click, then hands the
 * id to the callback.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log

import com.talvinia.app.monetization.adunit.AppOpenAdUnit

class ShowAdsClickLoggerAlt(
    private val unit: AppOpenAdUnit,
    private val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Log.e("AppOpenAdGroup", "showAds: ${unit.adUnitName} ${unit.adUnitId} onAdClicked")
        callback(unit.adUnitId)
    }
}
