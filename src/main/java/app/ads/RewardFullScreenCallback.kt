/*
 * Relays the full-screen lifecycle of a rewarded ad shown from PreviewActivity to caller hooks,
 * passing the unit's id where the hook takes one. It also keeps AppOpenManager's
 * isFullScreenAdShowing true from show until dismissal, marks the RewardAdUnit Shown on
 * impression, and logs clicks to analytics.
 */
package app.ads

import android.os.Bundle
import android.util.Log
import com.ads.control.admob.AppOpenManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.WrapAdsResume
import com.talvinia.app.monetization.adunit.RewardAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import wrapper.AdErrorWrapper

class RewardFullScreenCallback(
    val activity: PreviewActivity,
    val unit : RewardAdUnit,
    val onClickAd: (String?) -> Unit,
    val onDismissed: () -> Unit,
    val onError: (AdErrorWrapper) -> Unit,
    val onImpression: (String?) -> Unit,
    val onShowed: (String?) -> Unit
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        Log.d("AperoLogEventManager", "User click ad for ad unit " + unit.adUnitId + ".")
        // One bundle carrying the unit id goes to both Firebase and the Facebook logger under the
        // same event name, so the two counts can be matched.
        val bundle = Bundle()
        bundle.putString("ad_unit_id", unit.adUnitId)
        FirebaseAnalytics.getInstance(activity).logEvent("event_user_click_ads", bundle)
        val logger = AppEventsLogger.newLogger(activity)
        logger.logEvent("event_user_click_ads", bundle)
        WrapAdsResume.instance
        // Set before the caller's click hook runs, as in the banner listener.
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
        onClickAd.invoke(unit.adUnitId)
    }

    override fun onAdDismissedFullScreenContent() {
        // The dismiss hook runs while isFullScreenAdShowing is still true; the flag is cleared
        // only afterwards.
        onDismissed.invoke()
        AppOpenManager.getInstance().isFullScreenAdShowing = false
    }

    /**
     * A failure to show leaves the unit's status and isFullScreenAdShowing untouched; only the
     * caller is told, through a wrapped error.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        onError.invoke(AdErrorWrapper(error))
    }

    override fun onAdShowedFullScreenContent() {
        onShowed.invoke(unit.adUnitId)
        AppOpenManager.getInstance().isFullScreenAdShowing = true
    }

    override fun onAdImpression() {
        // The unit becomes Shown on impression, not when the content is first shown.
        unit.statusFlow.value = AdStatus.Shown
        onImpression.invoke(unit.adUnitId)
    }
}
