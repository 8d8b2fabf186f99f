package com.bratatro.plantdetect.plantidentifier.utils

import adutils.AdViewUtils
import app.ads4.InterstitialLoadCallback
import app.ads4.InterstitialLoadCallbackAlt
import app.ads4.NativeHighAdCallback
import app.ads4.NativeHighAdDupCallback
import app.ads4.NativeNormalAdCallback
import app.ads4.NativeNormalAdDupCallback
import app.ads4.SharedPrefsHelper
import android.content.Context
import android.util.Log
import androidx.lifecycle.v_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import monetization.InterstitialAdLoadAdapter
import app.monetization.NativeAdManager
import pl.p0_2

object AdsStorage {
    val nativeAdLanguageScreen = v_2<NativeAd?>()
    val nativeAdLanguageScreenDup = v_2<NativeAd?>()
    val interstitialAd = v_2<InterstitialAd?>()

    /**
     * Starts the high and normal loads together, so the fallback adds no wait of its own.
     * coroutineScope returns only after both loads finish, even when the high ad wins, and the
     * unused normal ad is then dropped.
     */
    suspend fun loadAdsNativeLanguageScreen(appContext: Context) {
        coroutineScope {
            val ad = async { loadHighNative(appContext) }
            val normal = async { loadNormalNative(appContext) }

            // Prefer the high-priority ad; fall back to the normal one when it is missing.
            val finalAd = withContext(p0_2.b) {
                // High is awaited first and normal only when high gives null, so precedence never
                // depends on which load finishes first.
                val earlyAd = ad.await()
                if (earlyAd != null) {
                    Log.e("AdsStorage", "loadAds: high")

                    earlyAd
                } else {
                    Log.e("AdsStorage", "loadAds: normal")
                    normal.await()
                }
            }
            // Receives null when both sources give null.
            nativeAdLanguageScreen.j(finalAd)
        }
    }


    /**
     * Same high-then-normal order as loadAdsNativeLanguageScreen, using the duplicate flags and
     * callbacks.
     */
    suspend fun loadAdsNativeLanguageScreenDup(appContext: Context) {
        coroutineScope {
            val ad = async { loadHighNativeDup(appContext) }
            val normal = async { loadNormalNativeDup(appContext) }

            val finalAd = withContext(p0_2.b) {
                val earlyAd = ad.await()
                if (earlyAd != null) {
                    Log.e("AdsStorage", "loadAdsDup: high")

                    earlyAd
                } else {
                    Log.e("AdsStorage", "loadAdsDup: normal")
                    normal.await()
                }
            }
            nativeAdLanguageScreenDup.j(finalAd)
        }
    }

    /**
     * Same high-then-normal order, for the splash interstitial.
     */
    suspend fun loadInterSplash(appContext: Context) {
        coroutineScope {
            val ad = async { loadHighInter(appContext) }
            val normal = async { loadNormalInter(appContext) }

            val finalAd = withContext(p0_2.b) {
                val earlyAd = ad.await()
                if (earlyAd != null) {
                    Log.e("AdsStorage", "loadAdsInter: high")

                    earlyAd
                } else {
                    Log.e("AdsStorage", "loadAdsInter: normal")
                    normal.await()
                }
            }
            interstitialAd.j(finalAd)
        }
    }


    /**
     * Suspends until NativeHighAdCallback resumes the continuation. suspendCoroutine allows one
     * resume only, and a second one throws IllegalStateException.
     */
    private suspend fun loadHighNative(context: Context): NativeAd? {
        // The stored flag must be a Boolean, or the cast throws ClassCastException.
        return suspendCoroutine { continuation ->
            if ((SharedPrefsHelper.getValue(true, "is_load_native_language_high") as Boolean) &&
                AdViewUtils.canLoadAds(context)
            ) {
                NativeAdManager.getInstance().loadNativeAd(
                    context,
                    "null",
                    NativeHighAdCallback(continuation)
                )

            } else {
                // Resuming with null when the flag is off or ads are not allowed lets the caller
                // fall back at once. Without it, this load and the enclosing coroutineScope would
                // never resume.
                continuation.resume(null)
            }
        }
    }

    /**
     * Like loadHighNative, but gated by the normal flag and resumed through
     * NativeNormalAdCallback.
     */
    private suspend fun loadNormalNative(context: Context): NativeAd? {
        return suspendCoroutine { continuation ->
            if ((SharedPrefsHelper.getValue(true, "is_load_native_language") as Boolean) &&
                AdViewUtils.canLoadAds(context)
            ) {
                NativeAdManager.getInstance().loadNativeAd(
                    context, "YOUR_NATIVE_AD_UNIT_ID",
                    NativeNormalAdCallback(continuation)
                )

            } else {
                continuation.resume(null)
            }
        }
    }

    private suspend fun loadHighNativeDup(context: Context): NativeAd? {
        return suspendCoroutine { continuation ->
            if ((SharedPrefsHelper.getValue(true, "is_load_native_language_dup_high") as Boolean) &&
                AdViewUtils.canLoadAds(context)
            ) {
                NativeAdManager.getInstance().loadNativeAd(
                    context,
                    "null",
                    NativeHighAdDupCallback(continuation)
                )


            } else {
                continuation.resume(null)
            }
        }
    }

    private suspend fun loadNormalNativeDup(context: Context): NativeAd? {
        return suspendCoroutine { continuation ->
            if ((SharedPrefsHelper.getValue(true, "is_load_native_language_dup") as Boolean) &&
                AdViewUtils.canLoadAds(context)
            ) {
                NativeAdManager.getInstance().loadNativeAd(
                    context,
                    "null",
                    NativeNormalAdDupCallback(continuation)
                )

            } else {
                continuation.resume(null)
            }
        }
    }

    /**
     * Interstitial variant. The wrapped callback gets the continuation, and the caller stays
     * suspended until it resumes.
     */
    private suspend fun loadHighInter(context: Context): InterstitialAd? {
        return suspendCoroutine { continuation ->
            if ((SharedPrefsHelper.getValue(true, "is_load_inter_splash_high") as Boolean) &&
                AdViewUtils.canLoadAds(context)
            ) {
                NativeAdManager.getInstance()
                InterstitialAd.load(
                    context, "null", AdRequest.Builder().build(),
                    InterstitialAdLoadAdapter(InterstitialLoadCallback(continuation))
                )

            } else {
                continuation.resume(null)
            }
        }
    }

    private suspend fun loadNormalInter(context: Context): InterstitialAd? {
        return suspendCoroutine { continuation ->
            if ((SharedPrefsHelper.getValue(true, "is_load_inter_splash") as Boolean) &&
                AdViewUtils.canLoadAds(context)
            ) {
                NativeAdManager.getInstance()
                InterstitialAd.load(
                    context, "null", AdRequest.Builder().build(),
                    InterstitialAdLoadAdapter(InterstitialLoadCallbackAlt(continuation))
                )
            } else {
                continuation.resume(null)
            }
        }
    }

}
