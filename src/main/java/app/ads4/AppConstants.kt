/*
 * Holds NUMV, a constant fixed at 0, which @JvmField exposes to Java as a plain static field.
 */
package app.ads4

import android.os.Environment
import java.io.File

object AppConstants {
    @JvmField
    val NUMV: Int = 0

    init {
        // Only builds a path object under the public Downloads directory; a File constructor
        // creates nothing on disk.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/GPS Location Camera")
        listOf(
            "MMM dd, yyyy hh:mm a", "MMM dd, yyyy hh:mm:ss", "MMM dd, yyyy hh:mm:ss.SSS",
            "EEEE, MMM dd, yyyy hh:mm:ss", "M/d/yy hh:mm a", "M/d/yy hh:mm:ss",
            "M/d/yy hh:mm:ss.SSS", "EEEE, M/d/yy hh:mm:ss"
        )
        listOf("DECIMAL", "DEC_DEG", "DEC_DEG_MICRO", "DEC_MIN", "DEG_MIN_SEC")
    }
}
