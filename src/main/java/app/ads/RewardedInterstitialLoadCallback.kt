/*
 * Turns the callback-style rewarded interstitial load into a result for a suspended coroutine.
 * Either outcome resumes the given continuation with a pair holding the wrapped ad or the load
 * error, never both.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.talvinia.app.monetization.adunit.RewardAdUnit
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import wrapper.RewardedAdWrapper

class RewardedInterstitialLoadCallback(val unit: RewardAdUnit, val continuation: Continuation<Pair<RewardedAdWrapper?, AdError?>>,
                                       val context : Context): RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("RewardAdUnit", "loadAds: ${unit.adUnitName} onAdFailedToLoad: $adError")
        // A Continuation may be resumed only once, so exactly one of these two methods may run per
        // load; a second resume throws.
        continuation.resume(Pair(null, adError))
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        Log.i("RewardAdUnit", "loadAds: ${unit.adUnitName} onAdLoaded")
        // The paid listener is attached before the ad is handed back, so revenue from any later
        // show of this ad is reported.
        ad.onPaidEventListener = RewardedInterstitialPaidListener(context,ad)
        continuation.resume(Pair(RewardedAdWrapper(ad), null))
    }

}
