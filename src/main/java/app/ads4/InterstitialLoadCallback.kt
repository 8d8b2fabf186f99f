package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.Continuation

/**
 * d resumes the waiting coroutine with the loaded ad; c resumes it with null.
 */
class InterstitialLoadCallback(private val continuation: Continuation<InterstitialAd?>) :
    AdCallback() {
    override fun d(interstitialAd: InterstitialAd?) {
        continuation.resumeWith(Result.success(interstitialAd))
    }

    override fun c() {
        continuation.resumeWith(Result.success(null))
    }
}
