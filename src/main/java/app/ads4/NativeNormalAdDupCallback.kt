package app.ads4

import android.util.Log
import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation

/**
 * onUnifiedNativeAdLoaded logs and resumes the coroutine with the loaded native ad;
 * onAdFailedToLoad resumes it with null.
 */
class NativeNormalAdDupCallback(private val continuation: Continuation<NativeAd?>) :
    AdCallback() {

    override fun onAdFailedToLoad() {
        continuation.resumeWith(Result.success(null))
    }

    override fun onUnifiedNativeAdLoaded(nativeAd: NativeAd) {
        Log.e("vu", "onUnifiedNativeAdLoadedDup: normalAdResult")
        continuation.resumeWith(Result.success(nativeAd))
    }
}
