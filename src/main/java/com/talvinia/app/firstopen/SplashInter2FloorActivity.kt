/*
 * Runs the splash screen that decides, from remote-config flags, consent and billing state,
 * whether to show a splash interstitial and banner and which screen to open next. createView
 * starts remote config, and the markConfigLoaded override then applies the resume-ad flag,
 * optionally runs the consent flow, initializes ads and calls waitForBilling, which leads to
 * registerSplashAdsObserver. That method loads the splash ads and collects their combined status
 * flows, while a 30 second watchdog job races the collector. Whichever path ends first (ad
 * dismissed, ad failed, load failed or timeout) cancels the other and calls goToNextScreen. Ad
 * groups and the loading dialog are shared through AdGroupHolder.
 */
package com.talvinia.app.firstopen

import ads.AdGroupHolder
import ads.AdsManager
import analytics.AnalyticsHolder
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.WrapAdsResume
import com.talvinia.app.monetization.adgroup.InterstitialAdGroup
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.collectFlowWithLifecycle
import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity
import consent.ConsentHelper
import app.binding.IncludeItemBinding
import dialog.LoadingAdsDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import locale.LocaleUpdater
import logging.LogLongClickListener
import logging.logDebug
import app.purchase.PurchaseManager
import remoteconfig.RemoteConfigFlags
import remoteconfig.RemoteConfigStore
import update.UpdateManager
import java.util.concurrent.atomic.AtomicBoolean

class SplashInter2FloorActivity : BaseActivityV2<IncludeItemBinding>() {
    private val tag2 = "SplashActivityNew"
    private val splashFlag = AtomicBoolean(false)
    /**
     * Starts at false and is handed to Monetization.showBanner as the splash status flow.
     */
    private val splashStatusFlow = MutableStateFlow(false)

    /**
     * Hook that runs once remote config is marked loaded; it sets remoteConfigFetched before
     * anything else reads config-driven state.
     */
    override fun markConfigLoaded() {
        remoteConfigFetched = true

        val appOpenResume = getSharedPreferences("remote_config", MODE_PRIVATE)
            .getString("app_open_resume", "") ?: ""
        // The stored string is parsed with true as the fallback passed to parseFlag.
        val isShowAppResume = RemoteConfigFlags.parseFlag(appOpenResume, true)
        //Update Ad Resume
        val adsResume = WrapAdsResume.instance
        Log.e("TAG", "setUpAdsResume: ===> $isShowAppResume")
        // The same flag goes to both the WrapAdsResume instance and the static AppOpenController
        // switch, so both resume paths agree.
        adsResume.isEnableResume = isShowAppResume
        AppOpenController.enableAdOpenResume = isShowAppResume

        // enable_ump defaults to true; when set, consent info is requested before ads are
        // initialized.
        if (App.sharePreference.getBoolean(true, "enable_ump")) {
            val consentHelper = ConsentHelper(this)
            // Shared by all three consent outcomes (form shown or not needed, and info-update
            // failure), so ads init and the billing wait run whatever the consent result.
            val onConsentDone = {
                AdsManager.getInstance().initialize()
                waitForBilling()
            }
            val params =
                ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            val consentActivity = consentHelper.activity
            // The consent information object is stored on the helper before the update request is
            // sent.
            UserMessagingPlatform.getConsentInformation(consentActivity.applicationContext)
                .also { consentHelper.consentInformation = it }
                .requestConsentInfoUpdate(consentActivity, params, {
                    // Show the consent form when required, then continue
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentActivity) {
                        // Runs after the form callback whether or not the form reported an error.
                        onConsentDone()
                    }
                }, {
                    onConsentDone()
                })
        } else {
            AdsManager.getInstance().initialize()
            waitForBilling()
        }

        val showUpdateTimes = App.sharePreference.getInt(1, "show_update_times")
        val keyUpdateState = App.sharePreference.getString("update_state", "force_update") ?: ""
        Log.d("CHECK", "showUpdateTimes:$showUpdateTimes, keyUpdateState:$keyUpdateState")
        UpdateManager.getInstance(this)
        UpdateManager.getInstance(this)
    }

    /**
     * Prepares the banner unit, hides the banner frame and its spacer when PurchaseManager's
     * dwplhBns is true, and then starts remote config loading.
     */
    override fun createView() {
        BannerAdUnit.prepare(this)
        if (PurchaseManager.getInstance().dwplhBns) {
            binding.frBanner.visibility = View.GONE
            binding.lineSpaceAds.visibility = View.GONE
        }
        binding.ivAppLogo.setOnLongClickListener(LogLongClickListener())
        setupRemoteConfig()
    }

    override fun inflateBinding(): IncludeItemBinding {
        return IncludeItemBinding.inflate(layoutInflater)
    }

    /**
     * Loads the splash banner and interstitial, then waits on their statuses to show the
     * interstitial and navigate; it must run only once ads are initialized and billing is settled.
     */
    fun registerSplashAdsObserver() {
        // IS_ALLOW_UMP defaults to true; when it is false no splash ads are loaded and the next
        // screen opens at once.
        if (!App.sharePreference.getBoolean(true, "IS_ALLOW_UMP")) {
            goToNextScreen();
            return
        }

        val isLoadBannerSplash =
            RemoteConfigFlags.parseFlag(RemoteConfigStore.getValue(this, "is_load_banner_splash"), true)
        // The banner group's readyFlow is set to the remote flag before loading, so it reflects
        // whether the banner is allowed at all.
        AdGroupHolder.bannerSplash.readyFlow.value = isLoadBannerSplash

        if (isLoadBannerSplash) {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null capabilities, such as when there is no active network, count as no internet,
            // leaving the banner area hidden.
            val hasInternet = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            if (hasInternet) {
                binding.frBanner.visibility = View.VISIBLE
                binding.lineSpaceAds.visibility = View.VISIBLE
            }
        }
        // Load quảng cáo
        AdGroupHolder.interSplash.setEnabled(
            RemoteConfigFlags.parseFlag(RemoteConfigStore.getValue(this, "is_load_inter_splash_high"), true),  // high
            RemoteConfigFlags.parseFlag(RemoteConfigStore.getValue(this, "is_load_inter_splash"), true)        // normal
        )

        BannerAdUnit.loadBanner(AdGroupHolder.bannerSplash, this)
        AdGroupHolder.interSplash.loadAds(this)

        // Both jobs are declared before either starts so that each can cancel the other: Ready
        // cancels the watchdog, and the watchdog cancels the collector.
        var loadingDialogJob: Job? = null
        var waitingJob: Job? = null

        // Quan sát loading
        loadingDialogJob = collectFlowWithLifecycle(this,
                combine(
                    AdGroupHolder.interSplash.statusFlow,
                    AdGroupHolder.bannerSplash.statusFlow,
                ) { splashStatus, bannerStatus -> splashStatus to bannerStatus }
            ) { (splashStatus, bannerStatus) ->
                logDebug(this@SplashInter2FloorActivity, "AppOpenAd: ====> flowCombineAds: ===> $splashStatus")

                // The banner counts as finished once it is Shown, Failure or None; any other
                // status adds a 5 second wait before the interstitial.
                val isBannerDone =
                    bannerStatus == AdStatus.Shown || bannerStatus == AdStatus.Failure || bannerStatus == AdStatus.None

                // Only Ready or Failure move the flow on; other statuses fall through and do
                // nothing.
                if (splashStatus == AdStatus.Loading || splashStatus == AdStatus.None) return@collectFlowWithLifecycle

                if (splashStatus == AdStatus.Ready) {
                    // Stops the 30 second watchdog so it cannot navigate a second time while the
                    // ad is being shown.
                    waitingJob?.cancel()
                    var needLoadLanguage = false
                    Log.d(
                        "JDOEE",
                        "isShowNativeLanguage ${App.sharePreference.getBoolean(true, "is_load_native_language")}"
                    )
                    // With no stored LANGUAGE the next screen is the language picker, so the
                    // native language ad is preloaded instead of the intro ads.
                    if (App.sharePreference.getString("LANGUAGE", null) == null) {
                        needLoadLanguage = true
                        AdGroupHolder.nativeLanguage.setEnabled(
                            *booleanArrayOf(
                                RemoteConfigFlags.parseFlag(
                                    getSharedPreferences("remote_config", MODE_PRIVATE)
                                        .getString("is_load_native_language_high", "") ?: "",
                                    true
                                ),
                                RemoteConfigFlags.parseFlag(
                                    getSharedPreferences("remote_config", MODE_PRIVATE)
                                        .getString("is_load_native_language", "") ?: "",
                                    true
                                )
                            )
                        )
                        AdGroupHolder.nativeLanguage.loadAds(this@SplashInter2FloorActivity)
                    }

                    // Intro natives are preloaded only when a language is set and onboarding is
                    // incomplete, which is exactly the case where goToNextScreen opens onboarding.
                    if (!needLoadLanguage) {
                        if (!App.sharePreference.getBoolean(false, "IS_COMPLETE_ONBOARDING")) {
                            if (!App.sharePreference.getBoolean(false, "IS_COMPLETE_ONBOARDING")) {
                                // When canShowAds is false, both floor flags for both intro groups
                                // become false whatever the remote values say.
                                val isHavePass = Monetization.canShowAds()
                                AdGroupHolder.nativeIntro1.setEnabled(
                                    *booleanArrayOf(
                                        isHavePass && RemoteConfigFlags.parseFlag(
                                            getSharedPreferences("remote_config", MODE_PRIVATE)
                                                .getString("native_onboarding_2floor_1", "") ?: "",
                                            true
                                        ),
                                        isHavePass && RemoteConfigFlags.parseFlag(
                                            getSharedPreferences("remote_config", MODE_PRIVATE)
                                                .getString("is_load_native_intro_1", "") ?: "",
                                            true
                                        )
                                    )
                                )
                                AdGroupHolder.nativeIntro1.loadAds(this@SplashInter2FloorActivity)

                                AdGroupHolder.nativeIntro2.setEnabled(
                                    *booleanArrayOf(
                                        isHavePass && RemoteConfigFlags.parseFlag(
                                            getSharedPreferences("remote_config", MODE_PRIVATE)
                                                .getString("native_onboarding_2floor_2", "") ?: "",
                                            true
                                        ),
                                        isHavePass && RemoteConfigFlags.parseFlag(
                                            getSharedPreferences("remote_config", MODE_PRIVATE)
                                                .getString("is_load_native_intro_2", "") ?: "",
                                            true
                                        )
                                    )
                                )
                                AdGroupHolder.nativeIntro2.loadAds(this@SplashInter2FloorActivity)
                            }
                        }
                    }

                    // Example: with the banner still Loading the dialog appears after 5000 + 500 =
                    // 5.5 s; with the banner already done it appears after 0.5 s.
                    if (!isBannerDone) {
                        delay(5000)
                    }
                    delay(500)

                    // If the dialog cannot be built, loadingDialog is null and the interstitial is
                    // still shown without it.
                    val loadingDialog = try {
                        LoadingAdsDialog(this@SplashInter2FloorActivity).also { AdGroupHolder.loadingDialog = it }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (loadingDialog != null) {
                        try {
                            loadingDialog.setCancelable(false)
                            AdGroupHolder.loadingDialog?.show()
                        } catch (_: Exception) {
                        }
                    }
                    // shouldHandle lets only the first of the dismissed and failed-to-show
                    // callbacks navigate. collectJob is the collector job itself, so cancelling it
                    // stops later status emissions from running this block again.
                    var shouldHandle = true
                    val collectJob = loadingDialogJob
                    AdGroupHolder.interSplash.showAds(
                        this@SplashInter2FloorActivity,
                        {},
                        {
                            if (shouldHandle) {
                                collectJob?.cancel()
                                shouldHandle = false
                                goToNextScreen()
                                try {
                                    AdGroupHolder.loadingDialog?.dismiss()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        },
                        onAdFailedToShow = { _ ->
                            if (shouldHandle) {
                                collectJob?.cancel()
                                shouldHandle = false
                                goToNextScreen()
                                try {
                                    AdGroupHolder.loadingDialog?.dismiss()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        },
                        ignoreCooldown = false
                    )
                } else if (splashStatus == AdStatus.Failure) {
                    Log.d(
                        "TAG",
                        "AppOpenAd: splashStatus == AdStatus.Failure ---------------------------------------"
                    )
                    // Load failure stops collecting and navigates straight away without showing
                    // the dialog.
                    loadingDialogJob?.cancel()
                    goToNextScreen()
                }
            }
        // Because the block runs only while RESUMED, the 30 s timer restarts from zero each time
        // the activity comes back to the foreground and is cancelled when the activity leaves that
        // state.
        waitingJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(30000L)
                //tới 30s p lưu vào firebase xem user kẹt ở màn này không
                val isCompleteSplash = App.sharePreference.getBoolean(false, "completeSplash")
                if(isCompleteSplash){
                    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this@SplashInter2FloorActivity)
                    AnalyticsHolder.firebaseAnalytics?.logEvent("INTER_SPLASH_TIMEOUT_2".take(40), null)

                }else{
                    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this@SplashInter2FloorActivity)
                    AnalyticsHolder.firebaseAnalytics?.logEvent("INTER_SPLASH_TIMEOUT_1".take(40), null)
                }
                Log.d("TAG", "AppOpenAd: ===?????????????  open_splash loading took too long, skipping")
                // Cancelling the collector keeps a late Ready from showing the ad after
                // navigation. goToNextScreen still runs after this job cancels itself, because
                // cancellation only takes effect at the next suspension point.
                loadingDialogJob!!.cancel()
                waitingJob?.cancel()
                goToNextScreen()
            }
        }

        // Registered after both jobs start, on the same bannerSplash group that was loaded above,
        // with its container frame.
        Monetization.showBanner(
            this,this,
            AdGroupHolder.bannerSplash, binding.frBanner, splashStatusFlow
        )
    }

    /**
     * Marks the splash complete, finishes this activity and routes on the stored state. With no
     * LANGUAGE it opens LanguageFO1Activity. With a language but onboarding incomplete it applies
     * that locale and opens onboarding. Otherwise it opens HomeActivity. Both of the first two
     * routes clear the task, and the home route adds no flags.
     */
    fun goToNextScreen() {
        logDebug(this, "AppOpenAd: ====>  LC: ===> onSplashComplete")
        App.sharePreference.putBoolean("completeSplash", true)
        // finish() only schedules the close, so the startActivity calls below still run from this
        // activity.
        finish()
        if ((App.sharePreference.getString("LANGUAGE", null) == null)) {
            val intent = (Intent(this, LanguageFO1Activity::class.java))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            if (!App.sharePreference.getBoolean(false, "IS_COMPLETE_ONBOARDING")) {
                val lang = App.sharePreference.getString("LANGUAGE", null)
                lang?.let { LocaleUpdater.setLocale(this, it) }
                val intent = (Intent(this, OnBoardingFullFragmentActivity::class.java))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
            }
        }
    }

    /**
     * Calls registerSplashAdsObserver only once PurchaseManager reports billing initialization
     * finished.
     */
    fun waitForBilling() {
        val initBillingFinish = PurchaseManager.getInstance().initBillingFinish
        if (initBillingFinish) {
            // Registration runs on the UI thread here because it touches views and starts
            // lifecycle-bound jobs.
            runOnUiThread { registerSplashAdsObserver() }
        } else {
            // The listener path calls registerSplashAdsObserver directly, without runOnUiThread,
            // and passes 2000 as the second argument.
            PurchaseManager.getInstance().setBillingListener(
                { registerSplashAdsObserver() },
                2000
            )
        }
    }
}
