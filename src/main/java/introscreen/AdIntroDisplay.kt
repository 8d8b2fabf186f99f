/*
 * Runnable that hands a loaded native ad, the intro activity's ad frame and its shimmer container
 * to NativeAdManager to fill in. The three page aliases below all name this one class.
 */
package introscreen

import app.monetization.NativeAdManager
import com.bratatro.plantdetect.plantidentifier.ui.intro.IntroActivity
import com.google.android.gms.ads.nativead.NativeAd

typealias AdIntro1Display = AdIntroDisplay
typealias AdIntro2Display = AdIntroDisplay
typealias AdIntro3Display = AdIntroDisplay

/**
 * Shows an intro page's native ad in the intro screen's ad frame, in place of its shimmer.
 */
class AdIntroDisplay(private val activity: IntroActivity, private val nativeAd: NativeAd) : Runnable {
    override fun run() {
        NativeAdManager.populateNativeAdView(
            activity,
            nativeAd,
            activity.binding.frameContainer,
            activity.binding.adLayout.shimmerContainer
        )
    }
}
