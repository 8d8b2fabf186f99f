/*
 * Logs a debug message tagged with the receiver's runtime simple class name.
 */
package app.language

import android.util.Log

fun Any.logDebug(log: String) {
    Log.d(this::class.java.simpleName, log)
}
