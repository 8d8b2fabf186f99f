/*
 * Both outcomes stop and hide the shimmer; only the container's visibility differs.
 */
package ads

import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Swaps the loading shimmer for the banner once it loads; a failed banner hides both.
 */
class AdShimmerListener(private val shimmer: ShimmerFrameLayout, private val container: FrameLayout) : AdListener() {
    override fun onAdLoaded() {
        // Stops the animation before hiding the view, so it does not keep running while gone.
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        container.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        // GONE takes no space, so a failed banner leaves no empty gap in the layout.
        container.visibility = View.GONE
    }
}
