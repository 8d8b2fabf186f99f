package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.Continuation

/**
 * onInterstitialLoad resumes the waiting coroutine with the loaded ad; onAdFailedToLoad resumes
 * it with null.
 */
class InterstitialLoadCallbackAlt(private val continuation: Continuation<InterstitialAd?>) :
    AdCallback() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {

        continuation.resumeWith(Result.success(interstitialAd))
    }

    override fun onAdFailedToLoad() {
        continuation.resumeWith(Result.success(null))
    }
}
