/*
 * Page transformer that shrinks height and fades pages by their distance from the centre.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages shrink and fade as they move away from the centre.
 */
class CarouselPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Clamped at 1, so a page two positions away looks like one a single position away (scaleY
        // 0.85, alpha 0.7); halfway gives 0.925 and 0.85.
        val offset = abs(position).coerceAtMost(1f)
        page.scaleY = 1f - 0.15f * offset
        page.alpha = 1f - 0.3f * offset
    }
}
