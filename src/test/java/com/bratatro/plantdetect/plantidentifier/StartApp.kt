/*
 * Starts the app under Robolectric and walks it from the launcher through language choice and
 * onboarding, printing each screen reached; it also holds the helpers the other tests share. Local
 * plant servers are started once per process, and their addresses are put in system properties.
 * Each launch then runs the start-up provider, clears pending starts, forces the network online
 * and builds the splash. next() idles the main looper in 100 ms clock steps until some screen is
 * started, then builds that screen from its intent; launch, chooseLanguage and onboard all chain
 * through it.
 */
package com.bratatro.plantdetect.plantidentifier

import android.app.Activity
import app.di.AppViewModels
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.startup.InitializationProvider
import com.talvinia.app.firstopen.LanguageFO1Activity
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import plantservers.PerenualServer
import plantservers.PlantNetServer
import java.time.Duration
import java.util.concurrent.Executors

/**
 * The program's start under Robolectric (not a test: `mvn -B test -Dtest=StartApp`): the stand-in plant servers on
 * this machine, App as the application, then the launcher, printing each screen the program moves to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartApp {

    /** A first run reaches the language screen; the user then picks a language and goes through onboarding; the next run goes straight Home. */
    @Test
    fun start() {
        // The servers come first, so the app's first requests already find their addresses.
        startServers()
        val first = launch(Intent(Intent.ACTION_MAIN))
        println("Screen reached: " + first.javaClass.name)
        // Only a first run shows the language screen; on a later run launch returns another screen
        // and the walk stops.
        if (first is LanguageFO1Activity) {
            // The language at position 1 is picked, and the screen chooseLanguage returns must be
            // a FragmentActivity for onboard to page through it.
            println("After language and onboarding: " + onboard(chooseLanguage(first, 1) as FragmentActivity).javaClass.name)
            // The second launch runs in the same process and storage, so it shows the state the
            // first walk left behind.
            println("Screen reached on the next run: " + launch(Intent(Intent.ACTION_MAIN)).javaClass.name)
        }
    }

    companion object {
        /** Starts the stand-in servers once and points the app at them. */
        fun startServers() {
            // The key property doubles as the started flag: once it is set, later calls return
            // without starting another pair of servers.
            if (System.getProperty("plantnet.key") != null) return
            // Each server's start returns the address that is stored in the property the app
            // reads.
            System.setProperty("plantnet.url", PlantNetServer().start(0))
            System.setProperty("perenual.url", PerenualServer().start(0))
            System.setProperty("plantnet.key", "local")
            System.setProperty("perenual.key", "local")
        }

        /** Runs the launcher until it starts the next screen, and returns that screen running. */
        fun launch(intent: Intent): Activity {
            // A device runs the manifest's start-up provider before the first screen; Robolectric does not.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            // Clearing old starts keeps next() from returning a screen started by an earlier
            // launch.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            goOnline()
            val splash = Robolectric.buildActivity(SplashInter2FloorActivity::class.java, intent).setup().get()
            return next(splash)
        }

        /** Puts the device on line (Robolectric's network lacks the internet capability); returns the capabilities it had. */
        fun goOnline(): NetworkCapabilities? {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // Returns what the active network had before, which may be null.
            val before = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Giving the active network capabilities that include INTERNET makes the app's online
            // checks pass.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            return before
        }

        /** Picks the language at [position] on the first language screen and confirms it on the second. */
        fun chooseLanguage(languageScreen: LanguageFO1Activity, position: Int): Activity {
            // Idling first lets the language list bind its rows before one is clicked.
            shadowOf(Looper.getMainLooper()).idle()
            val list = languageScreen.findViewById<RecyclerView>(R.id.recyclerViewLanguage)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // The pick opens a confirm screen, and its confirm button then starts the screen after
            // it.
            val confirm = next(languageScreen)
            confirm.findViewById<View>(R.id.imgConfirm).performClick()
            return next(confirm)
        }

        /** Taps Next on each onboarding page (swiping past the ad page) until onboarding opens the next screen. */
        fun onboard(onboarding: FragmentActivity): Activity {
            // At most four pages are tried, and each round moves the clock a second so page
            // changes and delays settle.
            repeat(4) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // The page on screen is the one resumed fragment; a page with no tv_next, such as
                // the ad page, is passed by moving the pager instead.
                val page = onboarding.supportFragmentManager.fragments.first { it.isResumed }.requireView()
                val nextButton = page.findViewById<View>(R.id.tv_next)
                if (nextButton != null) nextButton.performClick()
                else onboarding.findViewById<ViewPager2>(R.id.pager).run { currentItem += 1 }
                // peek leaves the intent queued, so next() can still take it and build the screen.
                if (shadowOf(onboarding.application).peekNextStartedActivity() != null) return next(onboarding)
            }
            error("onboarding opened no screen")
        }

        /** Lets the main looper run, with the clock moving, until [done] holds. */
        fun waitFor(seconds: Int = 30, done: () -> Boolean) {
            // Each round moves the clock 100 ms, so seconds*10 rounds cover that many seconds of
            // app time, and the short sleep lets background threads progress.
            repeat(seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                Thread.sleep(10)
            }
            error("not reached within $seconds s")
        }

        /** Taps [view] once the clock has moved past the app's tap debounce. */
        fun tap(view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            view.performClick()
            // Idling after the click runs whatever the click posted, so callers can check its
            // result right away.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The screen [from] started, checked to be [type], created and shown. */
        fun <T : Activity> started(from: Activity, type: Class<T>): T {
            // Reads the intent from the activity's own shadow, so a start made from another
            // context is not seen here.
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(type.name, intent.component!!.className)
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Runs [query] on the app's database off the main thread, which Room requires. */
        fun <T> db(query: AppDatabase.() -> T): T = Executors.newSingleThreadExecutor()
            .submit<T> { AppViewModels.component(RuntimeEnvironment.getApplication()).appDatabaseProvider.get().query() }.get()

        /** Lets [from] run, with the clock moving, until it starts another screen; creates and returns that one. */
        fun next(from: Activity, seconds: Int = 60): Activity {
            // The application shadow collects starts from every context, so a screen started
            // through the application or any activity counts, not only one started by [from].
            val app = shadowOf(from.application)
            repeat(seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val started = app.nextStartedActivity
                // An intent without a component goes to another app (a browser, a chooser), not to a screen of this one.
                if (started?.component != null) {
                    // The class is loaded by name from the component, so any screen of the app can
                    // be built without knowing its type in advance.
                    val type = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
                    return Robolectric.buildActivity(type, started).setup().get()
                }
                Thread.sleep(5)
            }
            error("${from.javaClass.simpleName} started no screen within $seconds s")
        }
    }
}
