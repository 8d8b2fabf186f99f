/*
 * Carries the caller's callbacks, the activity and the wrapped ad through a show, so the show code
 * can end the flow when the ad never appears.
 */
package adcontrol

import android.app.Activity
import adcallback.AdCallbacks
import admobads.AdmobAdsHelper
import wrapper.AdWrapper

/**
 * Ends an AdMob interstitial show: onNotShown closes the loading dialog and lets the caller go on.
 */
class AdmobShowCallback(val callback: AdCallbacks, val activity: Activity, val adWrapper: AdWrapper) {
    fun onNotShown() {
        // The dialog is closed before the caller's next step runs.
        AdmobAdsHelper.getInstance().dismissLoadingDialog()
        callback.nextAction()
    }
}
