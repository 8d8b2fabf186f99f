/*
 * Adapts a rewarded ad load to a suspended coroutine: the continuation is resumed once, with the
 * wrapped ad and a null error on success, or a null ad and the LoadAdError on failure.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.talvinia.app.monetization.adunit.RewardAdUnit
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.AdLog
import wrapper.RewardedAdWrapper

class RewardedLoadCallback(
    val unit: RewardAdUnit,
    val continuation: Continuation<Pair<RewardedAdWrapper?, AdError?>>,
    val context: Context
): RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("RewardAdUnit", "loadAds: ${unit.adUnitName} onAdFailedToLoad: $adError")
        AdLog.log(this, "NativeAdGroup: internalLoadAds: onAdFailedToLoad")
        // Resuming more than once would throw, so this method and onAdLoaded must be mutually
        // exclusive for a given load.
        continuation.resume(Pair(null, adError))
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Log.i("RewardAdUnit", "loadAds: ${unit.adUnitName} onAdLoaded")

        // Attaching the paid listener before resuming means revenue is tracked from the first show
        // onward, without the caller wiring anything.
        ad.onPaidEventListener = RewardedPaidListener(context,ad)
        continuation.resume(Pair(RewardedAdWrapper(ad), null))
    }

}
