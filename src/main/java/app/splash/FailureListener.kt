/*
 * Writes the exception's message to the error log and does nothing else; a null message logs as
 * the text null.
 */
package app.splash

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Kind 14: logs a failed remote config fetch; the splash's own timeout then moves it on.
 */
class FailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("FirebaseRemoteConfig", "fetch failed: ${e.message}")
    }
}
