/*
 * Holds one loaded interstitial, which counts as ready when an AdMob ad is present or the MAX ad
 * reports itself ready.
 */
package wrapper

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * One loaded interstitial, from AdMob or from MAX.
 */
class AdWrapper(val admobAd: InterstitialAd?, val maxAd: MaxInterstitialAd? = null) {
    fun isReady(): Boolean = admobAd != null || maxAd?.isReady == true
}
