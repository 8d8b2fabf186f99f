/*
 * Bundles optional listener functions, each a no-op by default, so a caller passes by name only
 * the events it cares about.
 */
package adcallback

import wrapper.AdWrapper

/**
 * What an interstitial load or show reports back. nextAction runs when the caller's flow may go
 * on: after the ad closes, or at once when none is shown.
 */
class AdCallbacks(
    val onAdFailedToLoad: (Any?) -> Unit = {},
    val onInterstitialLoad: (AdWrapper?) -> Unit = {},
    val onNextAction: () -> Unit = {},
    val onAdClosed: () -> Unit = {},
    val onAdFailedToShow: (String?) -> Unit = {},
    val onAdClicked: () -> Unit = {},
    val onAdImpression: () -> Unit = {},
    val onInterstitialShow: () -> Unit = {},
) {
    // The show code calls this after a close, after a failure to show, or when no ad is shown.
    fun nextAction() = onNextAction()

    /** Runs just before the ad is put on screen. */
    fun beforeShow() = onInterstitialShow()
}
