/*
 * Starts an app-open ad when a dialog appears, passing the unit's showAd one callback per ad
 * event. Each callback is built from the caller's handler by a helper factory. The closed callback
 * is tied to the group, and the impression callback also receives the group, the activity and the
 * autoClose flag.
 */
package com.talvinia.app.monetization.adgroup

import adresult.AdErrorWrapper
import android.app.Activity
import android.content.DialogInterface
import com.talvinia.app.monetization.adunit.AppOpenAdUnit

class AppOpenAdShowListener(
    private val adUnit: AppOpenAdUnit,
    private val activity: Activity,
    private val onNextAction: () -> Unit,
    private val onAdShowed: () -> Unit,
    private val adGroup: AppOpenAdGroup,
    private val onAdClosed: () -> Unit,
    private val onAdClicked: (String) -> Unit,
    private val onAdFailedToShow: (AdErrorWrapper?) -> Unit,
    private val onAdImpression: (String) -> Unit,
    private val autoClose: Boolean?
) : DialogInterface.OnShowListener {

    /**
     * The dialog argument is unused; the ad is shown on the stored activity each time the dialog
     * reports it is shown.
     */
    override fun onShow(dialog: DialogInterface?) {
        adUnit.showAd(
            activity,
            nextActionCallback = nextActionCallback(onNextAction),
            adShowedCallback = adShowedCallback(adUnit, onAdShowed),
            adClosedCallback = adClosedCallback(adGroup, onAdClosed),
            adClickedCallback = adClickedCallback(adUnit, onAdClicked),
            adFailedCallback = adFailedCallback(adUnit, onAdFailedToShow),
            adImpressionCallback = adImpressionCallback(
                adUnit,
                onAdImpression,
                autoClose,
                adGroup,
                activity
            )
        )
    }

}
