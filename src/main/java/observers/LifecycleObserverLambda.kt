/*
 * Lifecycle observer that marks the full-screen ad dialog: ON_STOP marks it as paused in the
 * background, and a later ON_START marks it as resumed.
 */
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talvinia.app.monetization.dialog.FullScreenDialogAds

/**
 * Kind 2: notes on the ad dialog when the app goes to the background while it is up, and when the
 * app comes back after that.
 */
class LifecycleObserverLambda(private val dialog: FullScreenDialogAds, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> dialog.pausedInBackground = true
            // Resume is set only after a stop, so the first start does not count. Neither flag is
            // cleared here, so whoever reads them has to reset them.
            Lifecycle.Event.ON_START -> if (dialog.pausedInBackground) dialog.resumedFromBackground = true
            else -> {}
        }
    }
}
