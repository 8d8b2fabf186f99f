/*
 * Robolectric tests that run the app under App and walk its tool screens: the diagnose tab's fungi
 * card, the light meter with its sensor and native ad, the care articles list and carousel, and
 * the scan tutorial from its offer dialog through to Identify and back Home. Each test builds a
 * screen with Robolectric, taps views and follows the started screens through StartApp's tap,
 * started and waitFor helpers. The light meter test also depends on AdGroups.lightMeterGroup,
 * which both of its visits share. Dialog buttons are found by their text through the button
 * helper.
 */
package com.bratatro.plantdetect.plantidentifier

import ads.AdGroups
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.started
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.tap
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.waitFor
import com.bratatro.plantdetect.plantidentifier.dialog.rate.ExitInstructionsDialog
import com.bratatro.plantdetect.plantidentifier.dialog.rate.InstructionsDialog
import com.bratatro.plantdetect.plantidentifier.ui.blog.BlogActivity
import com.bratatro.plantdetect.plantidentifier.ui.blogdetail.BlogDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.commonproblem.CommonProblemActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.DiagnoseFragment
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.bratatro.plantdetect.plantidentifier.ui.instruction.InstructionLookupActivity
import com.bratatro.plantdetect.plantidentifier.ui.instruction.InstructionResultActivity
import com.bratatro.plantdetect.plantidentifier.ui.instruction.InstructionScanActivity
import com.bratatro.plantdetect.plantidentifier.ui.lightMeter.LightMeterActivity
import com.talvinia.app.monetization.enums.AdStatus
import databinding.InstructionResultBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

/** Diagnose, light meter, care articles, scan tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ToolsTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric made
     * for the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun diagnoseCardOpensItsProblem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.binding.llDiagnose)
        // The diagnose tab is read back from host_fragment only after the tap; if another fragment
        // is showing, the cast throws ClassCastException.
        val diagnose = home.supportFragmentManager.findFragmentById(R.id.host_fragment) as DiagnoseFragment
        tap(diagnose.binding.diseaseCategories.llfungi)
        val problem = started(home, CommonProblemActivity::class.java)
        assertEquals(app.getString(R.string.fungi_nuisance), problem.binding.tvName.text.toString())
        assertEquals(app.getString(R.string.fungi_nuisance_solution), problem.binding.tvType.text.toString())
    }

    @Test
    fun lightMeterShowsTheSensorsLux() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // Without a light sensor the screen closes.
        val noSensor = Robolectric.buildActivity(LightMeterActivity::class.java).setup()
        assertTrue(noSensor.get().isFinishing)
        // Driving the finished controller through pause, stop and destroy ends its lifecycle
        // before the screen is built again with a sensor.
        noSensor.pause().stop().destroy()

        StartApp.goOnline()
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        shadowOf(sensors).addSensor(light)
        val visit = Robolectric.buildActivity(LightMeterActivity::class.java).setup()
        val meter = visit.get()
        // Shows that setup registered the activity itself as the listener for this exact sensor.
        assertTrue(shadowOf(sensors).hasListener(meter, light))
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(light).setValues(floatArrayOf(123.7f)).build()
        )
        // Worked example: a reading of 123.7 shows as "123", so the value is cut to whole lux;
        // rounding would give "124".
        assertEquals("123", meter.binding.tvValue.text.toString())

        // Its native ad's button takes the cta_color tint, on the next visit too.
        fun tinted(screen: LightMeterActivity) = screen.binding.frAds.findViewById<TextView>(R.id.ad_call_to_action)
            ?.backgroundTintList?.defaultColor == Color.parseColor("#014946")
        // The check goes through waitFor rather than a single assert, because the ad view may not
        // exist yet and tinted then gives false.
        waitFor { tinted(meter) }
        visit.pause().stop().destroy()
        // lightMeterGroup is shared by both visits; the second visit starts only once the group's
        // status is no longer Shown after the first screen is destroyed.
        waitFor { AdGroups.lightMeterGroup.groupStatus != AdStatus.Shown }
        val again = Robolectric.buildActivity(LightMeterActivity::class.java).setup().get()
        waitFor { tinted(again) }
    }

    @Test
    fun articleOpensFromTheList() {
        val blog = Robolectric.buildActivity(BlogActivity::class.java).setup().get()
        val list: RecyclerView = blog.binding.rvForYou
        // Without a measure and layout pass the RecyclerView binds no rows, so
        // findViewHolderForAdapterPosition would give null; an exact 1000 by 4000 box binds row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // Row 1 is expected to open the seed-germination article whose title is checked below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = started(blog, BlogDetailActivity::class.java)
        assertEquals(app.getString(R.string._7_tips_for_faster_seed_germination), detail.binding.tvTitle.text.toString())
        assertTrue(detail.binding.rcvBlog.adapter!!.itemCount > 0)
    }

    @Test
    fun leavingTheArticlesStopsTheCarouselsAutoScroll() {
        val visit = Robolectric.buildActivity(BlogActivity::class.java).setup()
        val blog = visit.get()
        // Moving the pager on by one page, without smooth scrolling, must leave autoScrollRunnable
        // pending on the screen's handler, as the next line asserts.
        blog.binding.viewPager.setCurrentItem(blog.binding.viewPager.currentItem + 1, false)
        assertTrue(blog.handler.hasCallbacks(blog.autoScrollRunnable))
        visit.pause().stop().destroy()
        // Destroying the screen must remove the pending runnable, so no scroll runs after the
        // screen is gone.
        assertEquals(false, blog.handler.hasCallbacks(blog.autoScrollRunnable))
    }

    /**
     * Expects the dialog content's first child to be a ViewGroup whose children are all Buttons. A
     * child of another type throws ClassCastException, and single throws if no button, or more
     * than one, has the text.
     */
    private fun button(dialog: android.app.Dialog, text: String): Button {
        val row = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) as Button }.single { it.text == text }
    }

    @Test
    fun scanTutorialRunsToIdentify() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The offer dialog is built directly with an empty callback, so the test does not depend
        // on what makes the app show it.
        val offer = InstructionsDialog(home) {}
        offer.show()
        tap(button(offer, "Let's try"))
        val scan = started(home, InstructionScanActivity::class.java)
        // A tap on the scan screen's root view is what moves on to the look-up.
        tap(scan.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val lookup = started(scan, InstructionLookupActivity::class.java)
        // The look-up takes three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val result = started(lookup, InstructionResultActivity::class.java)
        tap((result.binding as InstructionResultBinding).imgClose)
        // The tip is the newest dialog, shown by closing the result; its cvGoit view leads to
        // Identify.
        val tip = ShadowDialog.getLatestDialog()
        tap(tip.findViewById(R.id.cvGoit))
        // The extra defaults to false here, so an Identify start that lacks fromInstruction fails
        // the check.
        assertEquals(true, started(result, IdentifyActivity::class.java).intent.getBooleanExtra("fromInstruction", false))

        // Leaving the tutorial goes Home.
        val exit = ExitInstructionsDialog(result)
        exit.show()
        tap(button(exit, "Exit"))
        assertEquals(HomeActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }
}
