/*
 * Dialog extension that works through WindowCompat's insets controller, so it behaves the same
 * across API levels.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the navigation bar while the dialog shows; a swipe brings it back for a moment.
 */
fun Dialog.hideNavigationBar(activity: Activity) {
    // Falls back to the activity's window when the dialog returns none; in that case, the
    // activity's bars are the ones hidden.
    val window = window ?: activity.window
    WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.navigationBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
