/*
 * Shows three inactive dots in a centred row, with a separate active-dot view behind them that
 * slides between dot positions. After the first layout the indicator snaps to dot 0. Later calls
 * to updateIndicator animate it to the chosen dot and switch that dot's own background to the
 * active drawable.
 */
package com.talvinia.app.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getDrawable
import com.bratatro.plantdetect.plantidentifier.R

class ThreeDotsLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val dotViews = mutableListOf<View>()
    private val dotSize = resources.getDimensionPixelSize(R.dimen._8sdp)
    private val dotMargin = resources.getDimensionPixelSize(R.dimen._2sdp)

    private val inactiveDot: Drawable? = getDrawable(context, R.drawable.ic_dot_inactive)
    private val activeDot: Drawable? = getDrawable(context, R.drawable.ic_dot_active)

    private val indicator: View

    private val dotContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    init {
        // Indicator for animation
        indicator = View(context).apply {
            layoutParams = LayoutParams(
                dotSize,
                dotSize
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            background = activeDot
        }

        addView(indicator) // draw indicator
        addView(dotContainer) // draw dots on top

        repeat(3) {
            val dot = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    dotSize,
                    dotSize
                ).apply {
                    leftMargin = dotMargin
                    rightMargin = dotMargin
                }
                background = inactiveDot
            }
            dotContainer.addView(dot)
            dotViews.add(dot)
        }

        // Place the indicator on the first dot once the dots are first laid out
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener makes this run only once; before layout the dots' left
                // offsets are still zero.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateIndicator(0, true)
            }
        })
    }

    /**
     * Any non-negative index wraps onto the three dots, so 4 selects the second dot; a negative
     * index gives a negative remainder and the list lookup throws.
     */
    fun updateIndicator(index: Int, isFirst: Boolean) {
        val targetView = dotViews[index % dotViews.size]
        // A dot's left is relative to the row, so adding the row's offset gives the position
        // inside this frame, where the start-aligned indicator is translated.
        val targetX = targetView.left + dotContainer.left

        if (isFirst) {
            indicator.translationX = targetX.toFloat()
        } else {
            // Later moves slide over 500 ms, and a new call replaces any slide still running.
            indicator.animate()
                .translationX(targetX.toFloat())
                .setDuration(500)
                .start()
        }

        dotViews.forEachIndexed { i, dot ->
            dot.background = if (i == index % dotViews.size) activeDot else inactiveDot
        }
    }

}
