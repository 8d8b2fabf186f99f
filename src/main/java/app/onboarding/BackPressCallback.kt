/*
 * Back-press handler, enabled from creation, that finishes the host activity and removes its task.
 */
package app.onboarding

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

internal class BackPressCallback(private val activity: FragmentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finishAndRemoveTask()
    }
}
