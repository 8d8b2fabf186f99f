package app.ads4

import android.util.Log
import app.monetization.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation

/**
 * e logs and resumes the coroutine with the loaded native ad; c resumes it with null.
 */
class NativeNormalAdCallback(private val continuation: Continuation<NativeAd?>) :
    AdCallback() {

    override fun c() {
        continuation.resumeWith(Result.success(null))
    }

    override fun e(nativeAd: NativeAd) {
        Log.e("vu", "onUnifiedNativeAdLoaded: normalAdResult")
        continuation.resumeWith(Result.success(nativeAd))
    }
}
