/*
 * Reads the width and height inside run, because they are zero until layout has happened.
 */
package adcallbacks

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.talvinia.app.monetization.enums.AdStatus

/**
 * Runs once the banner has been laid out in its frame: keeps the frame shown and logs its size.
 */
class ShowAdRunnable(private val frame: FrameLayout, private val status: AdStatus) : Runnable {
    override fun run() {
        // Sets the frame visible even if an earlier step hid it.
        frame.visibility = View.VISIBLE
        Log.d("AdsExtension", "showBannerAd: status=$status, size=${frame.width}x${frame.height}, children=${frame.childCount}")
    }
}
