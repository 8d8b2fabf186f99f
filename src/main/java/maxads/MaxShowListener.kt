/*
 * Listener for a MAX interstitial being shown. On display it closes the loading dialog, bumps a
 * per-unit counter in preferences and reports the impression; on hide it reports the close and
 * moves on; on display failure it reports the error and takes the caller's not-shown path. Load
 * events are left empty.
 */
package maxads

import adcontrol.MaxShowCallback
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Follows a shown MAX interstitial: counts its display against the unit's daily cap of 100
 * ("setting_applovin.pref") and lets the caller go on once it is hidden or fails to show.
 */
class MaxShowListener(
    private val helper: MaxAdsHelper,
    private val context: Context,
    private val showCallback: MaxShowCallback,
    private val maxAd: MaxInterstitialAd
) : MaxAdListener {
    /**
     * A getter, so the callback set is read anew on each event instead of once at construction.
     */
    private val callbacks get() = showCallback.callback

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        helper.dismissLoadingDialog()
        val counts = context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
        // The counter is keyed by ad unit id, so a first display stores 1; apply writes it
        // asynchronously.
        counts.edit().putInt(maxAd.adUnitId, counts.getInt(maxAd.adUnitId, 0) + 1).apply()
        callbacks.onAdImpression()
    }

    override fun onAdHidden(ad: MaxAd) {
        callbacks.onAdClosed()
        // nextAction runs after onAdClosed, so the caller sees the close before moving on.
        callbacks.nextAction()
    }

    override fun onAdClicked(ad: MaxAd) {
        callbacks.onAdClicked()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        callbacks.onAdFailedToShow(error.message)
        // A failed display skips nextAction; onNotShown is the path that continues the flow.
        showCallback.onNotShown()
    }
}
