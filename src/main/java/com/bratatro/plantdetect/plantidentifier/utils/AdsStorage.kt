/*
 * Loads the app's language-screen native ads and the splash interstitial, and keeps them in
 * process-wide LiveData slots that screens observe. Each loader starts a high-priority and a
 * normal request at the same time, waits for the high one, and uses the normal one only when the
 * high one yields null. Every request first checks a stored boolean flag, which defaults to true,
 * and AdViewUtils.canLoadAds. A request that fails either check resolves to null without loading
 * anything. Banner loading is separate and depends on a cached remote-config string.
 */
package com.bratatro.plantdetect.plantidentifier.utils

import extensions.AdViewUtils
import app.ads4.InterstitialLoadCallback
import app.ads4.InterstitialLoadCallbackAlt
import app.ads4.NativeHighAdCallback
import app.ads4.NativeHighAdDupCallback
import app.ads4.NativeNormalAdCallback
import app.ads4.NativeNormalAdDupCallback
import app.ads4.SharedPrefsHelper
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import ads.AdGroupHolder
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import monetization.InterstitialAdLoadAdapter
import app.monetization.NativeAdManager
import remoteconfig.RemoteConfigFlags

/**
 * Singleton, so every slot below is shared by all callers for the life of the process.
 */
object AdsStorage {
    /**
     * Set by loadAdsNativeLanguageScreen; it becomes null when neither request produced an ad.
     */
    val nativeAdLanguageScreen = MutableLiveData<NativeAd?>()
    val nativeAdLanguageScreenDup = MutableLiveData<NativeAd?>()
    /**
     * Set only by loadInterSplash.
     */
    val interstitialAd = MutableLiveData<InterstitialAd?>()

    /** The intro pages' native ads: page 1 (loaded by the language screen), 2 and 3. */
    val nativeAdSecondary = MutableLiveData<NativeAd?>()
    val nativeAdIntro2 = MutableLiveData<NativeAd?>()
    val nativeAdIntro3 = MutableLiveData<NativeAd?>()
    val nativeAdSplash = MutableLiveData<NativeAd?>()
    val nativeAdOther = MutableLiveData<NativeAd?>()

    /**
     * Reads the flag from the "remote_config" preferences file instead of fetching it, so it uses
     * whatever value was last cached there.
     */
    fun loadBannerOthers(activity: Activity) {
        // Remote config flag cached in shared preferences; loads the banner unless it is switched off
        val defaultIsLoad = activity.baseContext
            .getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("is_load_banner_others", "")
        // The elvis operator covers getString returning null. A missing key reaches parseFlag as
        // the empty string along with the default true.
        val isLoad = RemoteConfigFlags.parseFlag(defaultIsLoad ?: "", true)

        if (isLoad) {
            BannerAdUnit.loadBanner(AdGroupHolder.bannerOthers, activity)
        }
    }

    /**
     * Because coroutineScope returns only after both async children finish, this function also
     * waits for the normal request even when the high ad wins. The normal ad is then dropped.
     */
    suspend fun loadAdsNativeLanguageScreen(appContext: Context) {
        coroutineScope {
            val ad = async { loadHighNative(appContext) }
            val normal = async { loadNormalNative(appContext) }

            // Prefer the high-priority ad; fall back to the normal one when it is missing.
            val finalAd = withContext(Dispatchers.Default) {
                // Example: the high request resolves to null and the normal one returns ad N, so N
                // is posted. If the high one returns ad H, H is posted and N is discarded.
                val earlyAd = ad.await()
                if (earlyAd != null) {
                    Log.e("AdsStorage", "loadAds: high")

                    earlyAd
                } else {
                    Log.e("AdsStorage", "loadAds: normal")
                    normal.await()
                }
            }
            // postValue lets this run off the main thread. Observers receive the value later on
            // the main thread, and if two values are posted before delivery, only the later one
            // reaches them.
            nativeAdLanguageScreen.postValue(finalAd)
        }
    }


    /**
     * Same flow as loadAdsNativeLanguageScreen, but with the dup flags and callbacks, and it
     * writes nativeAdLanguageScreenDup.
     */
    suspend fun loadAdsNativeLanguageScreenDup(appContext: Context) {
        coroutineScope {
            val ad = async { loadHighNativeDup(appContext) }
            val normal = async { loadNormalNativeDup(appContext) }

            val finalAd = withContext(Dispatchers.Default) {
                val earlyAd = ad.await()
                if (earlyAd != null) {
                    Log.e("AdsStorage", "loadAdsDup: high")

                    earlyAd
                } else {
                    Log.e("AdsStorage", "loadAdsDup: normal")
                    normal.await()
                }
            }
            nativeAdLanguageScreenDup.postValue(finalAd)
        }
    }

    /**
     * Same high-then-normal flow for interstitials; the result goes to interstitialAd.
     */
    suspend fun loadInterSplash(appContext: Context) {
        coroutineScope {
            val ad = async { loadHighInter(appContext) }
            val normal = async { loadNormalInter(appContext) }

            val finalAd = withContext(Dispatchers.Default) {
                val earlyAd = ad.await()
                if (earlyAd != null) {
                    Log.e("AdsStorage", "loadAdsInter: high")

                    earlyAd
                } else {
                    Log.e("AdsStorage", "loadAdsInter: normal")
                    normal.await()
                }
            }
            interstitialAd.postValue(finalAd)
        }
    }


    private suspend fun loadHighNative(context: Context): NativeAd? {
        // suspendCoroutine must be resumed exactly once: a second resume throws
        // IllegalStateException, and no resume leaves the caller suspended. Here the callback
        // handles the loaded case, and the else branch handles the gated case.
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
                // Resuming right away lets the awaiting caller fall back to the normal request
                // without a network round trip.
                continuation.resume(null)
            }
        }
    }

    /**
     * Same as loadHighNative, but gated by the "is_load_native_language" key and resumed through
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

    /**
     * Dup variant: it uses its own flag key and NativeHighAdDupCallback, so it can be turned on or
     * off apart from the primary pair.
     */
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

    /**
     * Dup variant of the normal request; it resumes through NativeNormalAdDupCallback.
     */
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
     * Loads through InterstitialAd.load with a fresh AdRequest. InterstitialAdLoadAdapter passes
     * the load result to InterstitialLoadCallback, which holds the continuation.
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

    /**
     * Same as loadHighInter, but with the "is_load_inter_splash" key and
     * InterstitialLoadCallbackAlt.
     */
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
