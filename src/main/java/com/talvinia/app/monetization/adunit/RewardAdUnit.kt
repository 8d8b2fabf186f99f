/*
 * Manages one rewarded ad slot. loadAd checks availability, staleness and the app-wide ad switch,
 * marks Loading and hands the work to LoadAdBlock on the main thread. loadOnce performs a single
 * request whose callback resumes the wait. showAd shows the held ad only in the Ready state,
 * attaching a RewardFullScreenCallback first so the show events reach the caller's lambdas.
 */
package com.talvinia.app.monetization.adunit

import android.content.Context
import android.util.Log
import app.ads.AdUnitBase
import app.ads.RewardFullScreenCallback
import app.ads.RewardedLoadCallback
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.enums.AdStatus
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wrapper.AdErrorWrapper
import wrapper.RewardedAdWrapper

/**
 * One rewarded ad unit: loads through LoadAdBlock and shows the loaded ad once.
 */
class RewardAdUnit(adUnitId: String, adUnitName: String) : AdUnitBase<RewardedAdWrapper>(adUnitId, adUnitName) {

    /**
     * Returns true when an ad is loaded or none was needed; false when the unit is off, ads may not
     * be shown, or the load failed.
     */
    suspend fun loadAd(context: Context): Boolean {
        if (!isAvailable() || !Monetization.canShowAds()) {
            Log.e("RewardAdUnit", "loadAds: $adUnitName is disabled or ads are off")
            return false
        }
        if (!isStale()) return true
        statusFlow.value = AdStatus.Loading
        // This method itself sets only Loading, and LoadAdBlock's Boolean is returned unchanged.
        return withContext(Dispatchers.Main) { LoadAdBlock(30_000L, this@RewardAdUnit, 0, context).run() }
    }

    fun showAd(
        activity: PreviewActivity,
        onDismissed: () -> Unit,
        onUserEarnedReward: () -> Unit,
        onAdFailedToShow: (AdErrorWrapper) -> Unit,
        onAdShowed: (String?) -> Unit,
        onAdImpression: (String?) -> Unit,
        onAdClicked: (String?) -> Unit
    ) {
        val ad = value
        // Both a Ready status and a held ad are required. A Loading or Shown unit, for example,
        // reports a failure with AdErrorWrapper(null) and shows nothing.
        if (status != AdStatus.Ready || ad == null) {
            onAdFailedToShow(AdErrorWrapper(null))
            return
        }
        // The callback is attached before show, so no event from the display is missed.
        ad.setFullScreenContentCallback(
            RewardFullScreenCallback(activity, this, onAdClicked, onDismissed, onAdFailedToShow, onAdImpression, onAdShowed)
        )
        // The reward lambda is the only path that calls onUserEarnedReward.
        ad.show(activity) { onUserEarnedReward() }
    }

    companion object {
        /** One load attempt: the error, or the loaded ad. */
        suspend fun loadOnce(adUnit: RewardAdUnit, context: Context): Pair<AdError?, RewardedAdWrapper?> {
            // suspendCoroutine is not cancellable, so the caller waits until RewardedLoadCallback
            // resumes it.
            val result = suspendCoroutine { continuation ->
                RewardedAd.load(
                    context,
                    adUnit.adUnitId,
                    AdRequest.Builder().build(),
                    RewardedLoadCallback(adUnit, continuation, context)
                )
            }
            // The callback's pair is returned with its halves swapped, so the error comes first as
            // the signature declares.
            return result.second to result.first
        }
    }
}
