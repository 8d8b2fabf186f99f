/*
 * Created for each shown interstitial, it turns the SDK's full-screen events into calls on the
 * caller's AdCallbacks. It closes the shared loading dialog when the ad appears and again when the
 * show ends. The impression step also writes two preference files before the caller hears of it.
 */
package admobads

import adcontrol.AdmobShowCallback
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Follows a shown AdMob interstitial: counts its impression against the unit's daily cap of 100
 * ("setting_admod.pref") and records the time ("apero_ad_pref"), and lets the caller go on once
 * the ad is closed or fails to show.
 */
class AdmobContentCallback(
    private val context: Context,
    private val helper: AdmobAdsHelper,
    private val showCallback: AdmobShowCallback,
    private val ad: InterstitialAd
) : FullScreenContentCallback() {
    private val callbacks get() = showCallback.callback

    override fun onAdShowedFullScreenContent() {
        helper.dismissLoadingDialog()
    }

    override fun onAdImpression() {
        val counts = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
        // A read-modify-write keyed by unit id: a stored 4 becomes 5, and a missing key starts
        // from 0, so the first impression stores 1.
        counts.edit().putInt(ad.adUnitId, counts.getInt(ad.adUnitId, 0) + 1).apply()
        // Stores the wall-clock time in milliseconds since the epoch, overwriting the previous
        // impression's time.
        context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE).edit()
            .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply()
        callbacks.onAdImpression()
    }

    override fun onAdClicked() {
        callbacks.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        helper.dismissLoadingDialog()
        // onAdClosed runs before nextAction, so the close handling is done before the caller moves
        // on.
        callbacks.onAdClosed()
        callbacks.nextAction()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        helper.dismissLoadingDialog()
        // A failure reports its message and then continues the flow just as a close does.
        callbacks.onAdFailedToShow(error.message)
        callbacks.nextAction()
    }
}
