/*
 * Adapts the Google Mobile Ads interstitial load callback to the app's AdCallback: the ad is
 * passed on success, and the LoadAdError detail is not passed on failure.
 */
package monetization

import app.monetization.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Hands an interstitial load's result to a Gen-A AdCallback.
 */
class InterstitialAdLoadAdapter(private val callback: AdCallback) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) = callback.onInterstitialLoad(interstitialAd)

    override fun onAdFailedToLoad(error: LoadAdError) = callback.onAdFailedToLoad()
}
