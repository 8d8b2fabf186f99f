package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage

/**
 * onAdFailedToLoad puts null into nativeAdOther; onUnifiedNativeAdLoaded puts the loaded ad
 * there instead.
 */
class SlotENativeAdCallback : AdCallback() {
    override fun onAdFailedToLoad() {
        AdsStorage.nativeAdOther.postValue(null)
    }

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
        AdsStorage.nativeAdOther.postValue(unifiedNativeAd)
    }
}
