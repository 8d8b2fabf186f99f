/*
 * Adapts the SDK's abstract load callback to two lambdas, so callers pass functions instead of
 * writing a subclass.
 */
package adcallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Hands an app-open load's result to the given functions.
 */
class AppOpenAdLoadCallback(
    private val onAdLoaded: (AppOpenAd) -> Unit,
    private val onAdFailedToLoad: (LoadAdError) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Calls .invoke explicitly, because a bare onAdLoaded(ad) would resolve to this override and
     * recurse.
     */
    override fun onAdLoaded(ad: AppOpenAd) = onAdLoaded.invoke(ad)

    override fun onAdFailedToLoad(error: LoadAdError) = onAdFailedToLoad.invoke(error)
}
