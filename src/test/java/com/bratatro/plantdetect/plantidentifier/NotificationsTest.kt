/*
 * Robolectric tests that follow the shortcut notification from the foreground service through
 * DummyActivity to History, check the fallback for an unknown shortcut action, and check the
 * logging done when a push message arrives. Each step reads the intent a component started from
 * its Robolectric shadow, checks the target class, and builds the next component from that same
 * intent. The main looper is paused, so posted work runs only when idle() moves the clock.
 */
package com.bratatro.plantdetect.plantidentifier

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import com.bratatro.plantdetect.plantidentifier.ui.common.MyFirebaseMessagingService
import com.bratatro.plantdetect.plantidentifier.ui.history.HistoryActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The shortcuts' notification (MyService -> DummyActivity -> Home) and push messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NotificationsTest {

    /**
     * Moves the paused main looper's clock one second ahead, so whatever the last click or start
     * posted up to then gets run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Builds, creates, starts and resumes the activity the intent names by class, passing the
     * intent itself so the screen sees the sender's extras; an intent without a component makes
     * the !! throw.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    @Test
    fun historyShortcutInTheNotificationOpensHistoryThroughHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home is expected to start MyService when it is created, so the service intent is taken
        // from the application shadow.
        val serviceIntent = shadowOf(home.application).nextStartedService
        assertEquals(MyService::class.java.name, serviceIntent.component!!.className)

        val service = Robolectric.buildService(MyService::class.java, serviceIntent).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("com.bratatro.plantdetect.plantidentifier", notification.channelId)
        // The notification's custom content view is inflated into a throwaway frame, which lets
        // its History row be clicked like any other view.
        val shortcuts = notification.contentView.apply(home, FrameLayout(home))
        shortcuts.findViewById<android.view.View>(R.id.llHistory).performClick()
        idle()

        val toDummy = shadowOf(home.application).nextStartedActivity
        assertEquals(DummyActivity::class.java.name, toDummy.component!!.className)
        val dummy = open(toDummy)
        // DummyActivity only relays: it finishes at once and forwards the action to Home.
        assertTrue(dummy.isFinishing)
        val toHome = shadowOf(dummy).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)

        val shortcutHome = open(toHome)
        idle()
        assertEquals(HistoryActivity::class.java.name, shadowOf(shortcutHome).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownShortcutActionOpensTheSplash() {
        // An action that matches no shortcut sends DummyActivity to the splash, and the null check
        // shows the extra is dropped rather than forwarded.
        val dummy = Robolectric.buildActivity(DummyActivity::class.java, Intent().putExtra("EXTRA_ACTION", "ACTION_OTHER")).setup().get()
        val next = shadowOf(dummy).nextStartedActivity
        assertEquals(SplashInter2FloorActivity::class.java.name, next.component!!.className)
        assertNull(next.getStringExtra("EXTRA_ACTION"))
    }

    @Test
    fun pushMessageIsReadAndHandled() {
        ShadowLog.clear()
        // The extras act as a message intent: 'from' becomes the sender and 'gcm.n.body' the
        // notification body, while the remaining keys, here 'plant', form the data payload, as the
        // expected log lines show.
        val message = Intent().putExtra("from", "sender-1").putExtra("gcm.n.body", "Water your fern").putExtra("plant", "fern")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        val logged = ShadowLog.getLogsForTag("MyFirebaseMessagingService").map { it.msg }
        assertEquals(
            listOf("From: sender-1", "Message data payload: {plant=fern}", "Message Notification Body: Water your fern"),
            logged
        )
    }
}
