package com.bratatro.plantdetect.plantidentifier

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plantservers.PerenualServer
import plantservers.PlantNetServer
import java.time.Duration

/**
 * The program's start under Robolectric (not a test: `mvn -B test -Dtest=StartApp`): the stand-in plant servers on
 * this machine, App as the application, then the launcher, printing each screen the program moves to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartApp {

    @Test
    fun start() {
        startServers()
        println("Screen reached: " + launch(Intent(Intent.ACTION_MAIN)).javaClass.name)
    }

    companion object {
        /** Starts the stand-in servers once and points the app at them. */
        fun startServers() {
            if (System.getProperty("plantnet.key") != null) return
            System.setProperty("plantnet.url", PlantNetServer().start(0))
            System.setProperty("perenual.url", PerenualServer().start(0))
            System.setProperty("plantnet.key", "local")
            System.setProperty("perenual.key", "local")
        }

        /** Runs the launcher until it starts the next screen, and returns that screen running. */
        fun launch(intent: Intent): Activity {
            // A device runs the manifest's start-up provider before the first screen; Robolectric does not.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            val splash = Robolectric.buildActivity(SplashInter2FloorActivity::class.java, intent).setup().get()
            return next(splash)
        }

        /** Lets [from] run, with the clock moving, until it starts another screen; creates and returns that one. */
        fun next(from: Activity, seconds: Int = 60): Activity {
            val app = shadowOf(from.application)
            repeat(seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val started = app.nextStartedActivity
                if (started != null) {
                    val type = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
                    return Robolectric.buildActivity(type, started).setup().get()
                }
                Thread.sleep(5)
            }
            error("${from.javaClass.simpleName} started no screen within $seconds s ")
        }
    }
}
