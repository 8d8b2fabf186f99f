/*
 * setLuxValue is the only input. Because init fixes max at 100, progress reads directly as a
 * percentage of the bar.
 */
package com.bratatro.plantdetect.plantidentifier.ui.lightMeter

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import kotlin.math.log10

/**
 * A horizontal bar for the light level: 1 lux and below is empty, full sun (100,000 lux) full,
 * on a log scale so dim and bright rooms both show.
 */
class LuxProgressView(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun setLuxValue(lux: Float) {
        // For example, 1000 lux gives log10 = 3, and 3 / 5 × 100 = 60. Zero or negative lux is
        // coerced to 1, giving 0. 250,000 lux gives 107, which is clamped to 100.
        progress = (log10(lux.coerceAtLeast(1f)) / 5f * 100).toInt().coerceIn(0, 100)
    }
}
