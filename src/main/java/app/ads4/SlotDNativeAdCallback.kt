package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage

/**
 * onAdFailedToLoad puts null into nativeAdSplash; onUnifiedNativeAdLoaded puts the loaded ad
 * there instead.
 */
class SlotDNativeAdCallback : AdCallback() {

    override fun onAdFailedToLoad() {
        AdsStorage.nativeAdSplash.postValue(null)
    }

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
        AdsStorage.nativeAdSplash.postValue(unifiedNativeAd)
    }
}
