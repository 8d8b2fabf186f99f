/*
 * Runnable that starts Home and finishes the intro, so back does not return to it.
 */
package introscreen

import android.content.Intent
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.intro.IntroActivity

/**
 * Leaves the intro after its last page for Home.
 */
class DelayedNextPage(private val activity: IntroActivity) : Runnable {
    override fun run() {
        // Skips when the activity is already closing, since a posted run can arrive after the user
        // has left.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}
