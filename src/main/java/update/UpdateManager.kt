/*
 * Keeps one UpdateManager per process, created on the first getInstance call from the application
 * context; later calls return that same instance and ignore their argument.
 */
package update

import android.content.Context

/**
 * The app's update checker, one per process.
 */
class UpdateManager private constructor(val context: Context) {
    companion object {
        private var instance: UpdateManager? = null

        fun getInstance(context: Context): UpdateManager =
            instance ?: UpdateManager(context.applicationContext).also { instance = it }
    }
}
