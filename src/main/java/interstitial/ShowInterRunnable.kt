/*
 * Runnable that puts a full-screen callback on a loaded interstitial and then shows it over the
 * splash activity. The dismiss path and the failed-to-show path both call the same splash method,
 * so the flow goes on either way.
 */
package interstitial

import com.bratatro.plantdetect.plantidentifier.ui.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Shows the splash interstitial; the splash moves on to the language screen once the ad closes
 * or fails to show.
 */
class ShowInterRunnable(private val activity: SplashActivity, private val ad: InterstitialAd) : Runnable {
    override fun run() {
        // The callback is set before show, so no dismissal or failure event can arrive before it
        // is in place.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = activity.proceedToLanguage()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = activity.proceedToLanguage()
        }
        ad.show(activity)
    }
}
