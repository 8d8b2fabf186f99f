/*
 * Base for ad-load listeners; NativeAdLoadListener calls onUnifiedNativeAdLoaded after caching the
 * ad, and subclasses override only what they handle.
 */
package app.monetization

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * What a Gen-A ad load reports: onAdFailedToLoad when nothing was loaded, onInterstitialLoad with
 * a loaded interstitial, onUnifiedNativeAdLoaded with a loaded native ad. Each does nothing unless
 * overridden.
 */
abstract class AdCallback {
    open fun onAdFailedToLoad() {}

    /**
     * The ad is nullable, so an override must handle null.
     */
    open fun onInterstitialLoad(interstitialAd: InterstitialAd?) {}

    open fun onUnifiedNativeAdLoaded(nativeAd: NativeAd) {}
}
