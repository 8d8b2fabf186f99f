/*
 * Requires an implementer to expose one ActivityResultRegistry as a read-only property.
 */
package activityresult

import androidx.activity.result.ActivityResultRegistry

interface ActivityResultOwner {
    val activityResultRegistry: ActivityResultRegistry
}
