/*
 * Rewarded units held in an AdUnitGroup. loadAds calls loadAd on the units in order until one
 * returns true, inside one coroutine on coroutineScope. showAd passes every callback to the first
 * Ready unit; when showing is not possible, it reports a failure and calls loadAds.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context
import android.util.Log
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.adunit.RewardAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wrapper.AdErrorWrapper
import wrapper.RewardedAdWrapper

/**
 * Rewarded units tried in order; showAd uses the first Ready one.
 */
class RewardAdGroup(
    override val groupName: String,
    units: List<RewardAdUnit>,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : AdUnitGroup<RewardedAdWrapper, RewardAdUnit>(units, coroutineScope) {

    fun loadAds(context: Context) {
        // Returns without loading while the group is Loading or Ready, so the retry in showAd does
        // nothing in those states.
        if (groupStatus == AdStatus.Loading || groupStatus == AdStatus.Ready) return
        coroutineScope.launch {
            for (adUnit in adUnits) {
                if (adUnit.loadAd(context)) break
            }
        }
    }

    /**
     * A group that cannot show (off, purchased or nothing ready) reports the failure and starts
     * a load for the next time.
     */
    fun showAd(
        activity: PreviewActivity,
        onDismissed: () -> Unit,
        onUserEarnedReward: () -> Unit = {},
        onAdFailedToShow: (AdErrorWrapper) -> Unit = {},
        onAdShowed: (String?) -> Unit = {},
        onAdImpression: (String?) -> Unit = {},
        onAdClicked: (String?) -> Unit = {}
    ) {
        val unit = adUnits.firstOrNull { it.status == AdStatus.Ready }
        // All three must hold: anyUnitReady() is true, canShowAds() allows ads, and a unit reports
        // Ready. For example, a Ready unit with canShowAds false still ends in failure.
        if (!anyUnitReady() || !Monetization.canShowAds() || unit == null) {
            Log.e("RewardAdGroup", "showAd: $groupName not ready")
            // The wrapper carries a null error, so callers get no error detail on this path.
            onAdFailedToShow(AdErrorWrapper(null))
            loadAds(activity)
            return
        }
        unit.showAd(activity, onDismissed, onUserEarnedReward, onAdFailedToShow, onAdShowed, onAdImpression, onAdClicked)
    }
}
