package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage

/**
 * c puts null into nativeAdOther; e puts the loaded ad there instead.
 */
class SlotENativeAdCallback : AdCallback() {
    override fun c() {
        AdsStorage.nativeAdOther.postValue(null)
    }

    override fun e(unifiedNativeAd: NativeAd) {
        AdsStorage.nativeAdOther.postValue(unifiedNativeAd)
    }
}
