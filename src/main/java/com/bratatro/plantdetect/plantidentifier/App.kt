/*
 * Boots the app process by setting up each SDK in onCreate, in order: the ad framework, the TikTok
 * event SDK, the shared preference stores and ad config, Adjust attribution, a Facebook app-events
 * flush receiver, app-open ad control, billing, a shared-preferences holder and AppMetrica. The
 * companion object holds the process-wide stores that onCreate fills. Other code such as
 * RemoteConfigSaver reads them after startup. Reading a lateinit store before onCreate has
 * assigned it throws UninitializedPropertyAccessException.
 */
package com.bratatro.plantdetect.plantidentifier

import a5.AttributionChangedListener
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import androidx.activity.DeferredAction
import androidx.lifecycle.ProcessLifecycleOwner
import b0.AdRevenueReporter
import b4.AdEnvironment
import c5.EventFailedListener
import com.adcolony.sdk.AdColonyInterstitialActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.appsflyer.internal.i_2
import com.bytedance.sdk.openadsdk.activity.TTAdActivity
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity
import com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity
import com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity
import com.facebook.ads.AudienceNetworkActivity
import com.mbridge.msdk.reward.player.MBRewardVideoActivity
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.adgroup.AppOpenAdGroup
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity
import com.tiktok.TikTokBusinessSdk
import com.tiktok.a_2
import com.tiktok.appevents.TTAppEventLogger
import com.tiktok.appevents.TTCrashHandler
import com.tiktok.appevents.TTUserInfo
import com.unity3d.services.ads.adunit.AdUnitActivity
import com.vungle.ads.internal.ui.AdActivity
import com.vungle.ads.internal.ui.VungleActivity
import app.dispatch.ReceiverAction
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import m3.R
import app.ads3.AdsInitializer
import p3.AdManager
import p3.AdjustEventListener
import p3.AdjustSessionListener
import app.ads4.SharedPrefsHelper
import app.splash.ActivityHolder
import s6.StartupInitializer
import sf.PreferenceStore
import sh.EventUtils
import app.purchase.PurchaseItem
import app.purchase.PurchaseManager
import t6.StartupTask
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import u3.FlushReceiver
import v1.AppContextAttacher
import v3.AdConfig
import app.di.BaseApplication

class App : BaseApplication() {
    /**
     * AppContextAttacher gets the application only after super has attached the base context, so
     * it can already resolve resources and services through it.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        AppContextAttacher.attach(this)
    }
    override fun onCreate() {
        super.onCreate()
        // The ad framework starts first, before any SDK that tracks events or shows ads.
        AdsInitializer.initialize(this)
        val initCallback = TikTokListener()
        val configBuilder = TikTokBusinessSdk.a_2(applicationContext)
        val packageName = applicationContext.packageName
        configBuilder.apply {
            // Builder field b is set only for a non-empty package name, so an empty name leaves it
            // as the builder made it.
            if (!TextUtils.isEmpty(packageName)) {
                b = packageName
            }
            c = "YOUR_TIKTOK_APP_ID"
            // The id string has its spaces removed and is split on commas into d, and the first
            // entry is parsed into e. If that entry is not a decimal number, BigInteger throws,
            // the catch swallows it and e keeps its previous value.
            try {
                d = "YOUR_TIKTOK_APP_ID".replace(" ", "").split(",").toTypedArray()
                e = BigInteger(d[0])
            } catch (ignored: Throwable) {
            }
        }
        // This block runs only while TikTokBusinessSdk.a is null, and it assigns that field, so a
        // repeated call in the same process skips the whole setup.
        if (TikTokBusinessSdk.a == null) {
            val startTime = System.currentTimeMillis()
            try {
                // The current default uncaught-exception handler is passed into a_2, which becomes
                // the new default. Any failure here is ignored so that SDK setup still goes on.
                val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(a_2(previousHandler))
            } catch (ignored: Exception) {
            }
            TikTokBusinessSdk.a = TikTokBusinessSdk(configBuilder)
            val application = TikTokBusinessSdk.b()
            TTUserInfo.c.b = EventUtils.loadUserId(application)
            val logger = TTAppEventLogger(configBuilder.f, configBuilder.h, configBuilder.k)
            TikTokBusinessSdk.c = logger
            val initFlag = TikTokBusinessSdk.l
            TTAppEventLogger.c(i_2(7))
            TTAppEventLogger.c(StartupTask(2))
            TTAppEventLogger.c(ActivityHolder(28, initCallback, initFlag))
            TTAppEventLogger.c(com.facebook.appevents.f_2(2))
            val flushTask = DeferredAction(logger, 29)
            try {
                // The flush task is scheduled with zero delay. A scheduling failure goes to
                // TTCrashHandler instead of propagating.
                TTAppEventLogger.i.schedule(flushTask, 0, TimeUnit.SECONDS)
            } catch (e: Exception) {
                TTCrashHandler.a(2, "com.tiktok.appevents.TTAppEventLogger", e)
            }
            TTAppEventLogger.g("init_start", EventUtils.createMeta(startTime))
            try {
                val endTime = System.currentTimeMillis()
                // The latency is the end time minus startTime, measured after init_start is
                // logged. For example, a start of 1000 ms and an end of 1250 ms gives 250.
                val meta = EventUtils.createMeta(null).put("latency", endTime - startTime)
                TTAppEventLogger.g("init_end", meta)
            } catch (ignored: Exception) {
            }
        }
        // The companion stores are assigned only here, after the TikTok setup. Anything that reads
        // them must run after this point in onCreate.
        instance = this
        instanceSharePreference = PreferenceStore(applicationContext)
        remoteConfig = PreferenceStore(applicationContext, "remote_config")
        val adConfig = AdConfig(this, 0)
        adsConfig = adConfig

        adConfig.adRevenueReporter = AdRevenueReporter()

        // These device ids go to the ad config as its list of test devices.
        adConfig.listTestDevice = arrayListOf("FF0D829EF8FF0299726B28FE8135DE77", "95B87CB9C8EED4CC5CDFFA5D003CFF21", "E1B3A78734F37FE46854BA93D8F519CC", "0AF0C730E5C504EF8C55E6E3F0A07F24", "88FA139A55396C3FE288E98FB6CE4C18", "ADA657B79BF0D8BEBD542CEBE3186C96", "5cd9ecdb-9ff3-4ef3-840c-68de899d67ff")

        val adInit = AdManager.getInstance()
        val config = adsConfig
        val debugEnabled = false
        // A null config stops startup with a RuntimeException before any Adjust setup.
        if (config == null) {
            throw RuntimeException("cant not set AperoAdConfig null")
        }
        adInit.application = this
        adInit.adConfig = config
        AdEnvironment.variantDev = config.isVariantDev
        adInit.debugEnabled = debugEnabled
        Log.i("AperoAd", "Config variant dev: " + AdEnvironment.variantDev)
        Log.i("AperoAd", "init adjust")
        // The dev variant selects Adjust's "sandbox" environment, and any other build selects
        // "production". The same string also goes into the adjust log below.
        val environment = if (config.isVariantDev) "sandbox" else "production"
        Log.i("Application", "setupAdjust: $environment")
        val adjustConfig = AdjustConfig(adInit.adConfig.application, "", environment)
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        adjustConfig.setPreinstallTrackingEnabled(true)
        adjustConfig.setOnAttributionChangedListener(AttributionChangedListener())
        adjustConfig.setOnEventTrackingSucceededListener(AdjustEventListener(adInit))
        adjustConfig.setOnEventTrackingFailedListener(EventFailedListener())
        adjustConfig.setOnSessionTrackingSucceededListener(AdjustSessionListener())
        adjustConfig.setOnSessionTrackingFailedListener(AdRevenueReporter())
        adjustConfig.setSendInBackground(true)
        Adjust.onCreate(adjustConfig)
        // The application gets AdManager's activity lifecycle callbacks right after
        // Adjust.onCreate.
        adInit.adConfig.application.registerActivityLifecycleCallbacks(AdManager.ActivityCallbacks())
        val adjustLog = adInit.adjustLog
        // isValid decides whether the log starts with the success or the failure message. Either
        // way a blank line follows.
        if (adjustConfig.isValid) {
            adjustLog.append(adjustConfig.context.getString(R.string.init_adjust_success))
            adjustLog.append("\n\n")
        } else {
            adjustLog.append(adjustConfig.context.getString(R.string.init_adjust_fail))
            adjustLog.append("\n\n")
        }
        // The token label is followed by an empty string, then the environment label and the
        // environment name. Each part ends with a blank line.
        adjustLog.append(adjustConfig.context.getString(R.string.adjust_token)).append("").append("\n\n")
            .append(adjustConfig.context.getString(R.string.adjust_env)).append(environment).append("\n\n")
        StartupInitializer.initialize(this)
        // The receiver listens on the app-local broadcast bus for the Facebook SDK's
        // app-events-flushed action and hands each broadcast to the ReceiverAction built from
        // adInit and this app.
        val flushAction = ReceiverAction(3, adInit, this)
        adInit.eventsReceiver = FlushReceiver()
        adInit.eventsReceiver.listener = flushAction
        LocalBroadcastManager.getInstance(this).registerReceiver(adInit.eventsReceiver, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))
        // Its ad group pairs one ad unit id with the "ads_open_resume" key.
        AppOpenController.apply {
            appOpenAds =
                AppOpenAdGroup(
                    Pair("ca-app-pub-0000000000000000/0000000000", "ads_open_resume")
                )
            try {
                // The guard lets registration happen once: the controller joins activity lifecycle
                // callbacks and the process lifecycle, then isInitialized is set. A failure is
                // only logged, and startup goes on.
                if (application == null && !isInitialized) {
                    application = this@App
                    this@App.registerActivityLifecycleCallbacks(this)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
                    isInitialized = true
                }
            } catch (e: Exception) {
                Log.e("AppOpenController", "init: " + e.message)
            }
            // The list covers the full-screen activities of the ad networks in use, plus the
            // onboarding and splash screens.
            excludeActivity(AdActivity::class.java)
            excludeActivity(VungleActivity::class.java)
            excludeActivity(AdUnitActivity::class.java)
            excludeActivity(AdColonyInterstitialActivity::class.java)
            excludeActivity(com.google.android.gms.ads.AdActivity::class.java)
            excludeActivity(MBRewardVideoActivity::class.java)
            excludeActivity(TTAdActivity::class.java)
            excludeActivity(TTFullScreenExpressVideoActivity::class.java)
            excludeActivity(TTAppOpenAdActivity::class.java)
            excludeActivity(TTFullScreenVideoActivity::class.java)
            excludeActivity(TTRewardVideoActivity::class.java)
            excludeActivity(TTRewardExpressVideoActivity::class.java)
            excludeActivity(TTLandingPageActivity::class.java)
            excludeActivity(AudienceNetworkActivity::class.java)
            excludeActivity(com.google.android.gms.ads.AdActivity::class.java)
            excludeActivity(OnBoardingFullFragmentActivity::class.java)
            excludeActivity(SplashInter2FloorActivity::class.java)
        }
        try {
            // Billing starts with the two subscription product ids. Any exception is printed and
            // swallowed, so the rest of onCreate still runs.
            PurchaseManager.getInstance().initialize(
                instance, arrayListOf(
                    PurchaseItem("weekly_v1"),
                    PurchaseItem("yearly_v1")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The holder keeps any instance already assigned. Only a null one is replaced by the
        // private "PLANT_IDENTIFIER" preferences.
        if (SharedPrefsHelper.prefs == null) {
            SharedPrefsHelper.prefs = getSharedPreferences("PLANT_IDENTIFIER", MODE_PRIVATE)
        }

        // AppMetrica is activated last, with a config built from this key.
        val key = "YOUR_APPMETRICA_API_KEY"
        val appMetricaConfig = AppMetricaConfig.newConfigBuilder(key).build()

        // Initializing the AppMetrica SDK.
        AppMetrica.activate(this, appMetricaConfig)
    }

    /**
     * Both callbacks only log, and both use error level. The failure text names an invalid app id.
     */
    class TikTokListener : TikTokBusinessSdk.b_2 {
        override fun a() {
            Log.e("TikTok", "fail: -2 Invalid appId or tiktokAppId")
        }

        override fun success() {
            Log.e("TikTok", "success")
        }
    }

    companion object {
        /**
         * The app instance, the main preference store and the remote-config store, each set once
         * in onCreate.
         */
        lateinit var instance: App
        lateinit var instanceSharePreference: PreferenceStore
        var adsConfig: AdConfig? = null

        /** The remote config values, as the fetch stores them in "remote_config". */
        lateinit var remoteConfig: PreferenceStore

        /**
         * The getter reads the lateinit field on every access, so it throws if used before
         * onCreate.
         */
        val sharePreference: PreferenceStore get() = instanceSharePreference

        /* The same two stores under the names the screens use. */
        @JvmName("sharePreferenceStore")
        fun getSharePreference() = instanceSharePreference

        @JvmName("remoteConfigStore")
        fun getRemoteConfig() = remoteConfig
    }

    /**
     * The main preference store is also reachable here without going through the companion.
     */
    object SharePreferenceAccessor {
        fun getSharePreference() = instanceSharePreference
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this override does not
     * run on real devices.
     */
    override fun onTerminate() {
        super.onTerminate()
    }
}
