/*
 * Draws its text with a two-color linear gradient from the start and end gradient color resources,
 * installed as the paint shader after layout.
 */
package com.talvinia.app.ui.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bratatro.plantdetect.plantidentifier.R

class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilt only when bounds change; the gradient runs from the top-left corner to half the
        // width at full height, so a 200×60 view ends it at (100, 60), and CLAMP keeps the end
        // color past that line.
        if (changed) {
            val halfWidth = width.toFloat() / 2
            paint.shader = LinearGradient(
                0f,
                0f,
                halfWidth,
                height.toFloat(),
                ContextCompat.getColor(context, R.color.start_gradient_color),
                ContextCompat.getColor(context, R.color.end_gradient_color),
                Shader.TileMode.CLAMP
            )
        }
    }
}
