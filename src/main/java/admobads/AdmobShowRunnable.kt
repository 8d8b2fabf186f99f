/*
 * Shows the ad only while the activity is at least RESUMED. A paused or stopped activity gets a
 * failure report through the callbacks instead, and the flow continues without an ad.
 */
package admobads

import adcontrol.AdmobShowCallback
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talvinia.app.firstopen.SplashInter2FloorActivity

/**
 * Shows the interstitial once the loading dialog has been up, if the screen is still in front;
 * otherwise closes the dialog and reports the ad as not shown. Kind 0 is the only kind.
 */
class AdmobShowRunnable(
    private val helper: AdmobAdsHelper,
    private val activity: SplashInter2FloorActivity,
    private val showCallback: AdmobShowCallback,
    private val ad: InterstitialAd,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Checked when the runnable runs, not when it is created, because the activity's state may
        // have changed in between.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log.i("AperoAdmob", "start show InterstitialAd " + activity.lifecycle.currentState.name)
            ad.show(activity)
        } else {
            // The dialog is not dismissed when the activity is already destroyed.
            if (!activity.isDestroyed) helper.dismissLoadingDialog()
            Log.e("AperoAdmob", "showInterstitialAd: show fail in background after show loading ad")
            // The same message that is logged is passed to onAdFailedToShow.
            showCallback.callback.onAdFailedToShow("show fail in background after show loading ad")
            // Moves the caller on, since no ad will be closed to do it.
            showCallback.callback.nextAction()
        }
    }
}
