/*
 * Wraps ActivityCompat's permission request so callers share one entry point.
 */
package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionUtils {
    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult
     * under requestCode.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // Returns at once; the answer arrives later, after the system dialog.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
