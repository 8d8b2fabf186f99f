/*
 * Keeps AppOpenManager's full-screen flag in step with the ad's events, so other code can tell
 * whether a full-screen ad is up.
 */
package app.ads2

import com.ads.control.admob.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Keeps the manager's full-screen flag while its app-open ad is on screen, and drops the ad once
 * it has closed or failed to show.
 */
class AppOpenContentCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.isFullScreenAdShowing = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.isFullScreenAdShowing = false
        // The flag is turned off and f cleared together, so the two always change at the same
        // time.
        manager.f = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // A failure resets exactly as a close does, so the flag is never left true.
        manager.isFullScreenAdShowing = false
        manager.f = null
    }
}
