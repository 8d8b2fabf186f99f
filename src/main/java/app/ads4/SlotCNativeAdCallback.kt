package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage

/**
 * c puts null into nativeAdSecondary; e puts the loaded ad there instead.
 */
class SlotCNativeAdCallback : AdCallback() {
    override fun c() {
        AdsStorage.nativeAdSecondary.postValue(null)
    }

    override fun e(unifiedNativeAd: NativeAd) {
        AdsStorage.nativeAdSecondary.postValue(unifiedNativeAd)
    }
}
