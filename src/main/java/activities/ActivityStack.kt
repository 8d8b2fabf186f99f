/*
 * Shares one process-wide list; nothing here adds or removes entries, so callers must keep its
 * order.
 */
package activities

import android.app.Activity

/**
 * The created activities that are not destroyed yet, oldest first; the last one is on top.
 */
object ActivityStack {
    val activities = ArrayList<Activity>()
}
