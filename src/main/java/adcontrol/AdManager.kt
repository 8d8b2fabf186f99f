/*
 * Keeps one process-wide instance that reads its configuration from p3.AdManager and loads AdMob
 * interstitials. It reports results through an AdCallbacks instead of the SDK's callback types.
 * Loading is asynchronous: the method returns at once, and the result arrives later through the
 * callbacks.
 */
package adcontrol

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import v3.AdConfig
import wrapper.AdWrapper

/**
 * Interstitial loading with the ad configuration App set up (its mediation provider: 0 AdMob,
 * 1 MAX).
 */
class AdManager private constructor() {
    /**
     * A getter, not a stored value, so every read reflects p3.AdManager's current config.
     */
    val config: AdConfig get() = p3.AdManager.getInstance().adConfig

    /** Loads an AdMob interstitial for adUnitId and reports it, wrapped, or the error. */
    fun loadInterstitialAd(context: Context, adUnitId: String, callbacks: adcallback.AdCallbacks): String {
        // Uses a default request with no extras.
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                callbacks.onInterstitialLoad(AdWrapper(ad))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Only the message is passed on; the error code and domain are dropped.
                callbacks.onAdFailedToLoad(error.message)
            }
        })
        // Returns the unit id at once, before the load finishes, so the return value says nothing
        // about success.
        return adUnitId
    }

    companion object {
        private val instance = AdManager()

        fun getInstance() = instance
    }
}
