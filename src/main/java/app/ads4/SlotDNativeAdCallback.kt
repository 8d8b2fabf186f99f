package app.ads4

import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage

/**
 * c puts null into nativeAdSplash; e puts the loaded ad there instead.
 */
class SlotDNativeAdCallback : AdCallback() {

    override fun c() {
        AdsStorage.nativeAdSplash.postValue(null)
    }

    override fun e(unifiedNativeAd: NativeAd) {
        AdsStorage.nativeAdSplash.postValue(unifiedNativeAd)
    }
}
