/*
 * Uses postValue, so these callbacks may run off the main thread; observers get the value later on
 * the main thread.
 */
package adcallbacks

import app.monetization.AdCallback
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Puts the intro page 2 native ad, or null when none loaded, into AdsStorage.nativeAdIntro2.
 */
class NativeAdIntro2Callback : AdCallback() {
    override fun onAdFailedToLoad() {
        // Null replaces any earlier ad, so an observer never keeps showing one from a previous
        // load.
        AdsStorage.nativeAdIntro2.postValue(null)
    }

    override fun onUnifiedNativeAdLoaded(nativeAd: NativeAd) {
        AdsStorage.nativeAdIntro2.postValue(nativeAd)
    }
}
