/*
 * Treats the ad library as running exactly when AdManager's singleton has an application set,
 * whatever context is passed.
 */
package libstatus

import android.content.Context
import p3.AdManager

/**
 * Whether the ad library has been set up by App.
 */
object LibStatus {
    fun isRunning(context: Context): Boolean = AdManager.getInstance().application != null
}
