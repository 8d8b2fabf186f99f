/*
 * The MAX counterpart of the AdMob show callback: it takes no activity and uses MaxAdsHelper's
 * dialog.
 */
package adcontrol

import adcallback.AdCallbacks
import maxads.MaxAdsHelper
import wrapper.AdWrapper

/**
 * Ends a MAX interstitial show: onNotShown closes the loading dialog and lets the caller go on.
 */
class MaxShowCallback(val callback: AdCallbacks, val adWrapper: AdWrapper) {
    fun onNotShown() {
        // Closes the dialog first, then the caller continues.
        MaxAdsHelper.getInstance().dismissLoadingDialog()
        callback.nextAction()
    }
}
