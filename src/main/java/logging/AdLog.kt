/*
 * Debug logging for ads, tagged with the simple class name of whatever object is passed as owner.
 */
package logging

import android.util.Log

/**
 * Ad debug lines, tagged with the owner's class name.
 */
object AdLog {
    fun log(owner: Any, message: String) {
        Log.d(owner::class.java.simpleName, message)
    }
}

/**
 * Logs message at debug level under the owner's class name.
 */
fun logDebug(owner: Any, message: String) = AdLog.log(owner, message)
