/*
 * Turns each FullScreenContentCallback event into a call to the matching lambda; all five lambdas
 * are required.
 */
package adcallback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Hands an app-open ad's full-screen events to the given functions.
 */
class AppOpenAdShowCallback(
    private val onAdClicked: () -> Unit,
    private val onAdDismissedFullscreenContent: () -> Unit,
    private val onAdFailedToShowFullScreenContent: (AdError) -> Unit,
    private val onAdImpression: () -> Unit,
    private val onAdShowedFullScreenContent: () -> Unit
) : FullScreenContentCallback() {
    /**
     * Calls .invoke explicitly, because a bare onAdClicked() would resolve to this override and
     * recurse forever.
     */
    override fun onAdClicked() = onAdClicked.invoke()

    /**
     * The property's name is cased differently from the method's, so a bare call here reaches the
     * lambda and needs no invoke.
     */
    override fun onAdDismissedFullScreenContent() = onAdDismissedFullscreenContent()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdFailedToShowFullScreenContent.invoke(error)

    override fun onAdImpression() = onAdImpression.invoke()

    override fun onAdShowedFullScreenContent() = onAdShowedFullScreenContent.invoke()
}
