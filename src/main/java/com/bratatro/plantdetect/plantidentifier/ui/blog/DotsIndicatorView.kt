package com.bratatro.plantdetect.plantidentifier.ui.blog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Three dots under the carousel; the one for the current page is filled in.
 */
class DotsIndicatorView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val dots = List(3) { View(context) }

    init {
        orientation = HORIZONTAL
        dots.forEach { addView(it, LayoutParams(24, 24).apply { setMargins(8, 0, 8, 0) }) }
        updateIndicator(0, false)
    }

    fun updateIndicator(position: Int, animate: Boolean) {
        dots.forEachIndexed { index, dot ->
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (index == position) Color.parseColor("#37AA69") else Color.LTGRAY)
            }
            if (animate) dot.animate().scaleX(if (index == position) 1.2f else 1f).start()
        }
    }
}
