/*
 * Works like the page 2 callback but writes page 3's LiveData; postValue makes it safe to call
 * from any thread.
 */
package adcallbacks

import app.monetization.AdCallback
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Puts the intro page 3 native ad, or null when none loaded, into AdsStorage.nativeAdIntro3.
 */
class NativeAdIntro3Callback : AdCallback() {
    override fun onAdFailedToLoad() {
        // Posting null tells observers the load ended without an ad and overwrites any earlier
        // value.
        AdsStorage.nativeAdIntro3.postValue(null)
    }

    override fun onUnifiedNativeAdLoaded(nativeAd: NativeAd) {
        AdsStorage.nativeAdIntro3.postValue(nativeAd)
    }
}
