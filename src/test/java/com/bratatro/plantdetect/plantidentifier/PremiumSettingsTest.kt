/*
 * Robolectric tests of the paid upgrade and of the settings rows. The paywall test takes a photo
 * from the preview through the scan-limit dialog to the paywall. It checks that an unpaid answer
 * leaves ads and the Home banner on, and that a paid one turns both off and lets the scan through.
 * The settings test follows the policy, share and language rows to the intents and screens they
 * start. The rate test moves the star bar by touch and checks where each rating goes. The purchase
 * manager is cleared after every test, so no purchase leaks into the next one.
 */
package com.bratatro.plantdetect.plantidentifier

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchaseManager
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.started
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.tap
import com.bratatro.plantdetect.plantidentifier.dialog.rate.CustomRatingBar
import com.bratatro.plantdetect.plantidentifier.dialog.rate.RateDialogNew
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.SettingFragment
import com.bratatro.plantdetect.plantidentifier.ui.language.LanguageScreenActivity
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity
import com.talvinia.app.monetization.Monetization
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Premium, and the settings: language, policy, share, rate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PremiumSettingsTest {
    /**
     * This is a getter, so every use returns the application of the test now running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    // The purchase manager is one per process: a purchase made here must not reach later tests.
    @After
    fun forgetPurchase() {
        PurchaseManager.instance = null
    }

    /**
     * Finds the one Button in the dialog whose text contains [text], ignoring case; single()
     * throws when none or several match, so a changed label fails here at once.
     */
    private fun button(dialog: Dialog, text: String): Button {
        val views = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        return views.filterIsInstance<Button>().single()
    }

    private fun banner(home: HomeActivity): Boolean {
        // Two seconds of clock run first to give Home time to load and attach its banner; the
        // banner counts as shown only when the container is visible and holds a child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return home.binding.frameContainer.visibility == View.VISIBLE && home.binding.frameContainer.childCount > 0
    }

    @Test
    fun paywallSellsThroughBillingAndThePurchaseLiftsScanLimitAndAds() {
        // An 8 by 8 JPEG in the cache directory gives the preview a real file to load from its
        // path extra.
        val photo = File(app.cacheDir, "leaf.jpeg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        StartApp.goOnline()
        // A stored scanCount of 5 is what makes the next Done tap hit the limit dialog for an
        // unpaid user.
        App.sharePreference.sharedPreferences!!.edit().putInt("scanCount", 5).apply()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, Intent(app, PreviewActivity::class.java).putExtra("path", photo.path)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Past the free scans, unpaid: the limit dialog offers the upgrade.
        tap(preview.binding.cvDone)
        tap(button(ShadowDialog.getLatestDialog(), "Upgrade"))
        val paywall = started(preview, PayWallActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The price is available only after the paywall has idled; an empty string would mean the
        // products never loaded, and the label would then read just "/year".
        val yearly = PurchaseManager.getInstance().getSubscriptionPrice("yearly_v1")
        assertTrue(yearly.isNotEmpty())
        assertEquals("$yearly/year", paywall.binding.tvYearlyPrice.text.toString())
        assertEquals(PurchaseManager.getInstance().getSubscriptionPrice("weekly_v1") + "/week", paywall.binding.tvWeeklyPrice.text.toString())

        // The store answers unpaid: nothing changes, and Home shows its banner.
        tap(paywall.binding.cvStartFreeTrial)
        assertFalse(PurchaseManager.getInstance().isPurchased)
        assertTrue(Monetization.canShowAds())
        assertTrue(banner(Robolectric.buildActivity(HomeActivity::class.java).setup().get()))

        // The weekly plan, bought.
        t4.c_2.recordPurchaseForTest("weekly_v1", "subs")
        // The weekly row is selected before the start button, so the purchase asks for the weekly
        // product rather than whichever plan was selected before.
        tap(paywall.binding.llWeekly)
        tap(paywall.binding.cvStartFreeTrial)
        assertTrue(PurchaseManager.getInstance().isPurchased)
        assertFalse(Monetization.canShowAds())

        // The scan limit lets a paid user through, and Home shows no banner.
        tap(preview.binding.cvDone)
        // The same preview is reused: its Done tap now goes straight to the detail screen, which
        // shows the limit reads the purchase state at tap time, not when the screen was created.
        assertEquals(PlantDetailActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        assertFalse(banner(Robolectric.buildActivity(HomeActivity::class.java).setup().get()))
    }

    @Test
    fun settingsRowsChangeLanguageOpenPolicyAndShare() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.binding.llSetting)
        // The settings tab is a fragment swapped into host_fragment on Home, so after the tap it
        // is looked up there.
        val settings = home.supportFragmentManager.findFragmentById(R.id.host_fragment) as SettingFragment

        tap(settings.binding.arrowPolicy)
        val policy = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://policy.example/privacy-policy", policy.dataString)

        tap(settings.binding.arrowShare)
        // The share row starts a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the store listing address built from the running package name, so it
        // follows whatever package the build uses.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))

        tap(settings.binding.arrowLanguage)
        val language = started(home, LanguageScreenActivity::class.java)
        assertTrue(language.intent.getBooleanExtra("isFromHome", false))
        val list: RecyclerView = language.binding.recyclerView
        // Measuring and laying out the list by hand makes the RecyclerView bind its rows; without
        // a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Français
        tap(language.binding.tvContinue)
        // The choice is saved under LANGUAGE when Continue is tapped, and the language screen then
        // finishes and starts Home again.
        assertEquals("fr", App.sharePreference.getString("LANGUAGE", null))
        assertTrue(language.isFinishing)
        val restarted = started(language, HomeActivity::class.java)
        // The restarted Home's configuration carries the saved code, so the locale is applied when
        // the activity is created.
        assertEquals("fr", restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun rateDialogSendsLowRatingsByMailAndFiveStarsToTheListener() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Counts listener calls; after the low rating it must still be 1.
        var submitted = 0
        val listener = object : RateDialogNew.RateListener {
            override fun onRateSubmitted() { submitted++ }
        }

        // This dialog is submitted with no touch: it calls the listener once, records isRated and
        // closes.
        val five = RateDialogNew(home, listener).apply { show() }
        tap(button(five, "Submit"))
        assertEquals(1, submitted)
        assertTrue(App.sharePreference.getBoolean(false, "isRated"))
        assertFalse(five.isShowing)

        val two = RateDialogNew(home, listener).apply { show() }
        // The star bar is found as the only CustomRatingBar among the children of the dialog's
        // root layout.
        val stars = (two.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .let { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<CustomRatingBar>().single() }
        // A touch at one and a half star widths gives two stars.
        val starWidth = 40 * app.resources.displayMetrics.density
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1.5f * starWidth, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, two.rating)
        // Just past four stars the bar draws five, and five are counted.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 3.6f * starWidth, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(5, two.rating)
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1.5f * starWidth, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Moving back down gives two stars again, so the rating read at Submit comes from the last
        // touch position.
        assertEquals(2, two.rating)
        // tvFeedbackPrompt is used as the feedback text field, and what is set here becomes the
        // mail body.
        two.tvFeedbackPrompt.setText("Leaves wilt")
        tap(button(two, "Submit"))
        assertEquals(1, submitted)
        // A low rating starts a chooser from the application context, so the mail intent is read
        // from the application shadow and unwrapped from EXTRA_INTENT.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject is the rating over five; with two stars it is 2/5.
        assertEquals("2/5", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Leaves wilt", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
