/*
 * Logs through AdLog under the owner passed in, and reads the size inside run so that it reflects
 * layout.
 */
package adcallbacks

import android.view.View
import android.widget.FrameLayout
import logging.AdLog

/**
 * Runs once the native ad has been laid out in its container: keeps the container shown and logs
 * its size.
 */
class ShowNativeRunnable(private val container: FrameLayout, private val owner: Any) : Runnable {
    override fun run() {
        // Makes the container visible again even if an earlier loading step hid it.
        container.visibility = View.VISIBLE
        AdLog.log(owner, "NativeAdGroup: shown in ${container.width}x${container.height}, children=${container.childCount}")
    }
}
