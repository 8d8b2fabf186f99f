package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage

/**
 * onAdFailedToLoad puts null into nativeAdSecondary; onUnifiedNativeAdLoaded puts the loaded ad
 * there instead.
 */
class SlotCNativeAdCallback : AdCallback() {
    override fun onAdFailedToLoad() {
        AdsStorage.nativeAdSecondary.postValue(null)
    }

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
        AdsStorage.nativeAdSecondary.postValue(unifiedNativeAd)
    }
}
