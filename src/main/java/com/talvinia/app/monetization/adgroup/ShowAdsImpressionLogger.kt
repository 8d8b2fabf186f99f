package com.talvinia.app.monetization.adgroup

import android.app.Activity
import android.util.Log

import com.talvinia.app.monetization.adunit.AppOpenAdUnit

class ShowAdsImpressionLogger(
    private val unit: AppOpenAdUnit,
    private val callback: (String) -> Unit,
    private val reloadOnImpression: Boolean?,
    private val group: AppOpenAdGroup,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        Log.e("AppOpenAdGroup", "showAds: ${unit.adUnitName} ${unit.adUnitId} onAdImpression")
        // The callback receives the unit id, not its name.
        callback(unit.adUnitId)
        // A non-null reloadOnImpression overrides group.autoLoad; null falls back to it. When
        // true, the group reloads its ads.
        if (reloadOnImpression ?: group.autoLoad) {
            group.loadAds(activity)
        }
    }
}
