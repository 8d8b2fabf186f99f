package com.bratatro.plantdetect.plantidentifier.utils

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.adunit.InterstitialAdUnit
import com.talvinia.app.monetization.adunit.NativeAdUnit
import com.bratatro.plantdetect.plantidentifier.ui.splash.SplashActivity
import ads.AdGroupHolder
import kotlinx.coroutines.coroutineScope
import remoteconfig.RemoteConfigFlags
import ui2.BaseActivity

/**
 * Ads are handed back through these LiveData holders, which the load functions fill and screens
 * observe.
 */
object AdsStorage {
    val nativeAdLanguageScreen = MutableLiveData<NativeAd>()
    /**
     * Filled from AdGroupHolder.nativeLanguageDup, separately from nativeAdLanguageScreen, so each
     * holder keeps its own ad.
     */
    val nativeAdLanguageScreenDup = MutableLiveData<NativeAd>()

    val nativeAdSecondary = MutableLiveData<NativeAd>()
    val nativeAdSplash: MutableLiveData<NativeAd> = MutableLiveData()
    val nativeAdOther: MutableLiveData<NativeAd> = MutableLiveData()

    val interstitialAd = MutableLiveData<InterstitialAd>()

    suspend fun loadAdsNativeLanguageScreen(activity: BaseActivity) {
        // coroutineScope suspends the caller until this block and any coroutines launched in its
        // scope have completed.
        coroutineScope {
            NativeAdUnit.loadNative(
                adGroup = AdGroupHolder.nativeLanguage,
                adInstance = nativeAdLanguageScreen,
                activity = activity
            )
        }
    }

    suspend fun loadAdsNativeLanguageScreenDup(activity: SplashActivity) {
        coroutineScope {
            NativeAdUnit.loadNative(
                adGroup = AdGroupHolder.nativeLanguageDup,
                adInstance = nativeAdLanguageScreenDup,
                activity = activity
            )
        }
    }

    fun loadBannerOthers(activity: Activity) {
        // Remote config flag cached in shared preferences; loads the banner unless it is switched off
        val defaultIsLoad = activity.baseContext
            .getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("is_load_banner_others", "")
        // getString returns the empty default when the key is absent; the elvis operator only
        // covers the nullable return type. The true argument is passed to parseFlag along with
        // that text.
        val isLoad = RemoteConfigFlags.parseFlag(defaultIsLoad ?: "", true)

        if (isLoad) {
            BannerAdUnit.loadBanner(adGroup = AdGroupHolder.bannerOthers, activity = activity)
        }
    }

    suspend fun loadInterSplash(activity: SplashActivity) {
        coroutineScope {
            InterstitialAdUnit.loadInterstitial(
                adInstance = interstitialAd, adGroup = AdGroupHolder.interSplash, activity = activity
            )
        }
    }
}
