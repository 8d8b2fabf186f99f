/*
 * Writes one debug log line naming the app's package each time it runs, and changes no state.
 */
package app.dispatch

import android.app.Application
import android.util.Log
import p3.AdManager

/**
 * Kind 3: run on each Facebook app-events flush broadcast; logs it.
 */
class ReceiverAction(private val kind: Int, private val adManager: AdManager, private val application: Application) : Runnable {
    override fun run() {
        Log.d("AperoAd", "Facebook app events flushed for " + application.packageName)
    }
}
