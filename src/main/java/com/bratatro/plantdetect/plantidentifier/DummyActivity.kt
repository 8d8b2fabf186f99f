/*
 * Acts as a trampoline for taps on the service notification: it reads the requested action, logs
 * an analytics event and forwards to the home screen or the splash screen, then closes itself. The
 * target depends on MyService.serviceRunning and the action string.
 */
package com.bratatro.plantdetect.plantidentifier

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import analytics.AnalyticsHolder as Analytics

class DummyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dummy)
        // A missing extra becomes an empty string, which matches no action and so takes the
        // fallback branch below.
        val action = intent.getStringExtra("EXTRA_ACTION") ?: ""
        if (MyService.serviceRunning) {
            when (action) {
                "ACTION_CLICK_CAMERA" -> {
                    Log.i("TrackingEvent", "logEvent: tap_scan")
                    // Firebase caps event names at 40 characters, so take(40) keeps the name
                    // within that limit; the call is skipped when no analytics instance is set.
                    Analytics.firebaseAnalytics?.logEvent("tap_scan".take(40), null)
                    val i = Intent(this, HomeActivity::class.java)
                    i.putExtra("EXTRA_ACTION", action)
                    startActivity(i)
                }

                "ACTION_CLICK_HISTORY" -> {
                    Log.i("TrackingEvent", "logEvent: tap_history")
                    Analytics.firebaseAnalytics?.logEvent("tap_history".take(40), null)
                    val i = Intent(this, HomeActivity::class.java)
                    i.putExtra("EXTRA_ACTION", action)
                    startActivity(i)
                }

                "ACTION_CLICK_REMINDER" -> {
                    Log.i("TrackingEvent", "logEvent: tap_reminder")
                    Analytics.firebaseAnalytics?.logEvent("tap_reminder".take(40), null)
                    val i = Intent(this, HomeActivity::class.java)
                    i.putExtra("EXTRA_ACTION", action)
                    startActivity(i)
                }

                else -> {
                    // Unrecognised actions open the splash screen without forwarding the action.
                    startActivity(Intent(this, SplashInter2FloorActivity::class.java))
                }
            }
        } else {
            val i = Intent(this, SplashInter2FloorActivity::class.java)
            i.putExtra("EXTRA_ACTION", action)
            startActivity(i)
        }
        // Finishing right after launching keeps this routing screen out of the back stack.
        finish()
    }
}
