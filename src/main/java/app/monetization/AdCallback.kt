package app.monetization

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * What a Gen-A ad load reports: c when nothing was loaded, d with a loaded interstitial, e with a
 * loaded native ad. Each does nothing unless overridden.
 */
abstract class AdCallback {
    open fun c() {}

    open fun d(interstitialAd: InterstitialAd?) {}

    open fun e(nativeAd: NativeAd) {}
}
