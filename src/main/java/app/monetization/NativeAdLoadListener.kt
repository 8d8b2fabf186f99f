/*
 * Called by the ad loader for each loaded native ad; it registers revenue logging, stores the ad,
 * then notifies the optional callback.
 */
package app.monetization

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a loaded native ad in the manager's cache, logs its revenue as it is paid, and hands it to
 * the callback.
 */
class NativeAdLoadListener(
    private val manager: NativeAdManager,
    private val context: Context,
    private val adUnitId: String,
    private val callback: AdCallback?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        nativeAd.setOnPaidEventListener { adValue ->
            NativeAdManager.logAdRevenue(context, adValue, "native", adUnitId)
        }
        // One slot per ad unit: a newer ad replaces the cached one for the same id.
        manager.adCache[adUnitId] = nativeAd
        callback?.onUnifiedNativeAdLoaded(nativeAd)
    }
}
