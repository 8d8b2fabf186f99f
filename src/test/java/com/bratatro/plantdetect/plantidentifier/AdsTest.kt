/*
 * Drives the app's ads end to end under Robolectric. Tests build screens and step the process
 * lifecycle by hand, then check the ad groups' statuses, the latest dialog, the screens started
 * and the paid-impression lines in the log. Ad state, purchase state and the process lifecycle are
 * shared by every test in the process, so the @Before hook resets them and tests that change them
 * restore them in finally blocks. Impressions are counted from log lines that the hook clears, so
 * each count covers a single test.
 */
package com.bratatro.plantdetect.plantidentifier

import activities.ActivityStack
import ads.AdGroupHolder
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.purchase.PurchaseManager
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.waitFor
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.talvinia.app.firstopen.survey.SurveyActivity
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.dialog.FullScreenDialogAds
import com.talvinia.app.monetization.enums.AdStatus
import io.appmetrica.analytics.AppMetrica
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Ads through the stand-in ad SDK, their revenue logging, and premium removing them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdsTest {

    /**
     * AppOpenController, the ad groups and the process lifecycle live once per process, while each test gets a new App:
     * hook the controller to this test's App as App.onCreate does in a fresh process, and drop the splash interstitial
     * that an earlier test's screens loaded or left loading.
     */
    @Before
    fun processWideAdState() {
        val app = ApplicationProvider.getApplicationContext<App>()
        if (AppOpenController.application !== app) {
            app.registerActivityLifecycleCallbacks(AppOpenController)
            AppOpenController.application = app
        }
        // Resetting every splash unit to None makes a splash in this test load again instead of
        // reusing an earlier test's ad.
        AdGroupHolder.interSplash.adUnits.forEach { it.statusFlow.value = AdStatus.None }
        ActivityStack.activities.clear()
        StartApp.goOnline()
        // Clearing the log means paidImpressions counts only this test's lines.
        ShadowLog.clear()
        Monetization.canShowAds()
    }

    /**
     * Feeds events straight into the process lifecycle registry, so a test decides when the app
     * counts as foreground or background.
     */
    private fun process(event: Lifecycle.Event) =
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(event)

    /**
     * Counts log lines tagged FA that report a paid impression of the given format, for example
     * ones containing "ad_format=BANNER".
     */
    private fun paidImpressions(format: String) =
        ShadowLog.getLogsForTag("FA").count { it.msg.contains("paid_ad_impression") && it.msg.contains("ad_format=$format") }

    /**
     * Searches depth-first: each child is tested before its own children, the first match is
     * returned, and null means no match.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) child.find(type)?.let { return it }
        }
        return null
    }

    @Test
    fun leavingAndReturningToHomeShowsTheAppOpenAdAndReportsItsRevenue() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        process(Lifecycle.Event.ON_RESUME)
        // The report list outlives single tests, so the check compares against this starting size
        // rather than against zero.
        val reports = AppMetrica.adRevenueReports.size

        process(Lifecycle.Event.ON_STOP)
        // Going to the background is what starts the app-open load; coming back to the foreground
        // shows the ad once the group is Ready.
        waitFor { AppOpenController.appOpenAds.groupStatus == AdStatus.Ready }
        process(Lifecycle.Event.ON_START)
        waitFor { AppOpenController.appOpenAds.adUnits[0].status == AdStatus.Shown }

        assertTrue(ShadowDialog.getLatestDialog() is FullScreenDialogAds)
        assertEquals(1, paidImpressions("APP_OPEN"))
        assertEquals(reports + 1, AppMetrica.adRevenueReports.size)
    }

    @Test
    fun anExcludedScreenGetsNoAppOpenAd() {
        Robolectric.buildActivity(com.talvinia.app.firstopen.SplashInter2FloorActivity::class.java).create()
        process(Lifecycle.Event.ON_RESUME)
        process(Lifecycle.Event.ON_STOP)
        // After two seconds in the background the group is still None, meaning no app-open load
        // started from this screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(AdStatus.None, AppOpenController.appOpenAds.groupStatus)
    }

    @Test
    fun homeShowsItsBannerAndTheSurveyItsNativeAd() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get() as HomeActivity
        // The banner counts as shown once the AdView inside the container holds one child.
        waitFor { home.binding.frameContainer.find(AdView::class.java)?.childCount == 1 }
        assertEquals(1, paidImpressions("BANNER"))

        val survey = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        waitFor { survey.binding.nativeContainer.find(NativeAdView::class.java) != null }
        assertEquals(View.VISIBLE, survey.binding.nativeContainer.visibility)
    }

    @Test
    fun theSplashShowsItsInterstitialBeforeMovingOn() {
        StartApp.startServers()
        val next = StartApp.launch(Intent(Intent.ACTION_MAIN))
        // launch returns the screen shown after the splash; anything other than the splash means
        // it moved on, and it showed one interstitial first.
        assertTrue(next !is com.talvinia.app.firstopen.SplashInter2FloorActivity)
        assertEquals(1, paidImpressions("INTERSTITIAL"))
    }

    @Test
    fun theSplashInterstitialsDailyCapClearsAfterADay() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply()
        // The first-use time is set two days back (2 × 86,400,000 ms) and a count of 100 is stored
        // under the splash unit's id, yet the interstitial must still show once.
        app.getSharedPreferences("setting_admod.pref", 0).edit()
            .putLong("KEY_FIRST_TIME", System.currentTimeMillis() - 2 * 86_400_000L)
            .putInt(AdGroupHolder.interSplash.adUnits[0].adUnitId, 100).apply()
        process(Lifecycle.Event.ON_RESUME)
        StartApp.next(splash().setup().get())
        assertEquals(1, paidImpressions("INTERSTITIAL"))
    }

    /** The process lifecycle is driven by hand here: the start-up provider's counters would outlive this test. */
    private fun splash() = Robolectric.buildActivity(com.talvinia.app.firstopen.SplashInter2FloorActivity::class.java,
        Intent(Intent.ACTION_MAIN)).also { StartApp.startServers() }

    @Test
    fun aSplashPausedUnderAnotherWindowStillMovesOn() {
        // The splash activity and the process are both paused, as if the splash were covered by
        // another window; it must still hand over to the next screen and show no interstitial.
        val splash = splash().setup().pause().get()
        try {
            process(Lifecycle.Event.ON_PAUSE)
            assertTrue(StartApp.next(splash) !is com.talvinia.app.firstopen.SplashInter2FloorActivity)
            assertEquals(0, paidImpressions("INTERSTITIAL"))
        } finally {
            // Resumes the process so later tests begin with a foreground app.
            process(Lifecycle.Event.ON_RESUME)
        }
    }

    @Test
    fun watchingTheRewardedAdAtTheScanLimitOpensTheResult() {
        // The path names no file; the flow through the gate and the reward ad must still reach the
        // result screen.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, Intent().putExtra("path", "/no/such.jpg"))
            .setup().get() as PreviewActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        preview.binding.cvDone.performClick()
        waitFor { AdGroupHolder.rewardAdGroup.adUnits.any { it.status == AdStatus.Ready } }
        val gate = ShadowDialog.getLatestDialog()
        val watchAd = ArrayList<View>()
        // single() fails the test unless the gate holds exactly one view with this text.
        gate.window!!.decorView.findViewsWithText(watchAd, "Watch ad", View.FIND_VIEWS_WITH_TEXT)
        watchAd.single().performClick()
        waitFor { shadowOf(preview).peekNextStartedActivity() != null }

        assertEquals(PlantDetailActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        // The preview finishes itself as it opens the result.
        assertTrue(preview.isFinishing)
        assertEquals(1, paidImpressions("REWARDED"))
    }

    @Test
    fun premiumRemovesTheAds() {
        t4.c_2.recordPurchaseForTest("yearly_v1", "subs")
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java).setup().get() as PayWallActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        paywall.binding.cvStartFreeTrial.performClick()
        try {
            // Once the subscription holds, canShowAds reports false, and Home shows no banner,
            // loads no app-open ad and logs no such impression, even across a trip to the
            // background.
            waitFor { PurchaseManager.getInstance().isSubscribed }
            assertFalse(Monetization.canShowAds())

            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get() as HomeActivity
            process(Lifecycle.Event.ON_RESUME)
            process(Lifecycle.Event.ON_STOP)
            // Three seconds gives any banner or app-open load time to finish before the checks
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(null, home.binding.frameContainer.find(AdView::class.java))
            assertTrue(AppOpenController.appOpenAds.groupStatus != AdStatus.Ready)
            assertEquals(0, paidImpressions("BANNER") + paidImpressions("APP_OPEN"))
        } finally {
            // The purchase state is process-wide; later tests run unpaid.
            PurchaseManager.getInstance().isSubscribed = false
            PurchaseManager.getInstance().isPurchased = false
        }
    }
}
