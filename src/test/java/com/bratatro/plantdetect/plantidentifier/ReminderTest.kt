/*
 * A Robolectric test that makes a care reminder end to end. It stores a plant, opens the Reminders
 * tab, fills the reminder screen's four pickers and saves. It then checks the periodic work
 * WorkManager holds, runs that worker by hand, and reads the posted notification and the listed
 * row. Room and WorkManager finish their work on other threads, so the test polls with waitFor
 * while idling the main looper, and it sends its own Room calls to a single background executor.
 * The pickers are filled in order because Save turns on only once all four are set.
 */
package com.bratatro.plantdetect.plantidentifier

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.di.AppViewModels
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.tap
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.PlantFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.RemindersFragment
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity
import com.bratatro.plantdetect.plantidentifier.workmanager.NotificationWorker
import java.time.Duration
import java.util.concurrent.Executors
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** A care reminder is made from the Reminders tab, scheduled, notified and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ReminderTest {
    /**
     * This is a getter, so every use returns the application of the current test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * One background thread for Room calls, since Room rejects queries made on the main thread.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // A device runs the start-up provider (WorkManager's set-up).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Polls up to 300 times, 20 ms apart, which is about six seconds of real time, running queued
     * main-thread work each round. Unlike StartApp.waitFor it does not move the clock, so it waits
     * on real threads such as Room queries rather than on timed delays.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Fails with the name of the condition, so a hang points to the step that never finished.
        error("never: $what")
    }

    /** Taps row [position] of the list in the popup window the screen just showed. */
    private fun pickInPopup(position: Int) {
        // The popup's list lives in the latest popup window, not in the activity's views, so it is
        // reached through the application shadow.
        val list = shadowOf(app as android.app.Application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // A manual measure and layout give the list real bound rows to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sets the time through the screen's time dialog. */
    private fun setTime(screen: ReminderActivity, hours: String, minutes: String, pm: Boolean) {
        // imgSetTime1 opens the time dialog, whose hours and minutes fields are input views that
        // each hold their own editText.
        tap(screen.binding.imgSetTime1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.inputViewHours).findViewById<EditText>(R.id.editText).setText(hours)
        dialog.findViewById<View>(R.id.inputViewMinutes).findViewById<EditText>(R.id.editText).setText(minutes)
        // AM and PM are chosen with a separate tap; with 9, 30 and pm the screen shows 09:30 PM
        // and the work fires at 21:30.
        tap(dialog.findViewById<TextView>(if (pm) R.id.tvPm else R.id.tvAm))
        tap(dialog.findViewById<TextView>(R.id.tvOk))
    }

    private fun remindersTab(home: HomeActivity): RemindersFragment {
        tap(home.binding.llPlant)
        val plants = home.supportFragmentManager.findFragmentById(R.id.host_fragment) as PlantFragment
        // Page 1 of the plant tab's pager is Reminders; switching without smooth scrolling lets a
        // single idle create that page's fragment.
        plants.binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the pager has attached exactly one RemindersFragment.
        return plants.childFragmentManager.fragments.filterIsInstance<RemindersFragment>().single()
    }

    @Test
    fun reminderIsSavedNotifiedAndListed() {
        // A plant already in My Garden.
        val db = AppViewModels.component(app).appDatabaseProvider.get()
        // The insert runs off the main thread and get() waits for it, so the plant is stored
        // before Home loads the garden.
        io.submit { db.plantInfoDao().insert(myPlant("Monstera")) }.get()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val reminders = remindersTab(home)
        // rootLayout is the empty state, and seeing it means the reminder query has returned.
        waitFor("empty reminders shown") { reminders.binding.rootLayout.visibility == View.VISIBLE }
        tap(reminders.binding.secondLayout)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ReminderActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ReminderActivity::class.java, started).setup().get()
        val b = screen.binding

        // Plant: the garden's names in a popup.
        waitFor("garden plants loaded") { b.imgShowMenu.hasOnClickListeners() }
        tap(b.imgShowMenu)
        pickInPopup(0)
        assertEquals("Monstera", b.tvInputPlant.text.toString())
        // Remind about: misting, watering, rotating, fertilizing.
        tap(b.imgRemind)
        // Position 1 of the remind list is Watering, the second of the four kinds.
        pickInPopup(1)
        assertEquals("Watering", b.tvInputRemind.text.toString())
        // Repeat.
        tap(b.imgSolution1)
        // Menu item id 1 picks weeks; the popup menu is driven by item id rather than by touching
        // a row.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("weeks", b.tvInputSolution.text.toString())
        // With three of the four fields set, Save must still be off.
        assertTrue(!b.llAddReminder.isEnabled)
        // Time, set last: the fourth pick turns Save on and the reminder holds the time shown.
        setTime(screen, "6", "30", pm = false)
        assertEquals("06:30 AM", b.tvInputSetTime.text.toString())
        assertTrue(b.llAddReminder.isEnabled)
        // remindModel is filled from the same pick, so the saved reminder carries exactly the
        // string shown.
        assertEquals("06:30 AM", screen.remindModel!!.time)
        // Changed after Save is on: the new time is the one saved.
        setTime(screen, "9", "30", pm = true)
        assertEquals("09:30 PM", b.tvInputSetTime.text.toString())

        tap(b.llAddReminder)
        assertTrue(screen.isFinishing)

        // WorkManager holds a weekly NotificationWorker for it.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()
            .last { it.state == WorkInfo.State.ENQUEUED }
        // A weekly repeat is enqueued as periodic work of seven days.
        assertEquals(Duration.ofDays(7).toMillis(), work.periodicityInfo!!.repeatIntervalMillis)
        // The first run is delayed to the next occurrence of the set time, so the delay is
        // positive and at most one day.
        assertTrue(work.initialDelayMillis in 1..Duration.ofDays(1).toMillis())
        // The extra 30 s keeps a first run that lands a few seconds before 21:30 from reading as
        // 21:29, while staying well inside the minute.
        val first = java.util.Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + work.initialDelayMillis + 30_000 }
        assertEquals(21 to 30, first.get(java.util.Calendar.HOUR_OF_DAY) to first.get(java.util.Calendar.MINUTE))
        // Its run, as WorkManager makes it: the stored input handed to the worker through the default factory.
        val wm = WorkManagerImpl.getInstance(app)
        // The spec is read on the io thread because the work database is a Room database.
        val spec = io.submit<androidx.work.impl.model.WorkSpec> { wm.workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.get()
        val params = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, wm.configuration.executor,
            wm.workTaskExecutor, wm.configuration.workerFactory, WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        // The default factory creates the class named in the spec by reflection, and the cast to
        // Worker lets doWork run synchronously here.
        val worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName, params) as Worker
        assertTrue(worker.doWork() is androidx.work.ListenableWorker.Result.Success)
        // single() checks that one run posts exactly one notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The text is built from the reminder kind, so Watering yields this wording.
        assertEquals("It's time to Watering your plants!", shadowOf(posted).contentText)

        // The Reminders tab lists it.
        val again = remindersTab(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        waitFor("reminder listed") { again.binding.listView.visibility == View.VISIBLE && again.binding.listView.adapter?.itemCount == 1 }
        val list = again.binding.listView
        // The rows are bound only after a manual measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Monstera", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("09:30 PM", row.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("weeks", row.findViewById<TextView>(R.id.tvRepeat).text.toString())
    }

    /**
     * A garden plant in which only the name varies; the remaining positional arguments fill the
     * constructor with fixed values.
     */
    private fun myPlant(name: String) = PlantDetailMyPlant(
        0, 1, name, listOf("Monstera deliciosa"), listOf(), "Araceae", listOf("Mexico"), "climber", "3 m",
        "Perennial", listOf(), listOf("Cuttings"), null, "Average", null, listOf("part shade"), 0,
        null, listOf(), "High", false, false, true, true, "Medium", false, null, null, false, true, false, null,
        null, null, true, false, false, false, 0, 1, "A climbing plant.", null, null, Int.MAX_VALUE, 1000L
    )
}
