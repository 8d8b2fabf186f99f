/*
 * Draws a row of five star drawables and lets the user set a rating by touching or dragging across
 * it. The rating starts from the XML attribute and is drawn in onDraw. Each touch animates it to
 * the touched value over 200 ms and reports every intermediate value to the listener.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat.getDrawable
import com.bratatro.plantdetect.plantidentifier.R
import kotlin.math.floor

class CustomRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val maxRating = 5
    private var rating = 5f // Default rating is 5
    private val filledStar = getDrawable(context, R.drawable.custom_star_yellow)!!
    private val emptyStar = getDrawable(context, R.drawable.custom_star_grey)!!
    private val starSize = (28 * resources.displayMetrics.density).toInt()
    private val starSpacing = (12 * resources.displayMetrics.density).toInt()
    private var ratingChangeListener: ((Float) -> Unit)? = null
    private var animator: ValueAnimator? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar)
        rating = typedArray.getFloat(0, 5f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Vẽ từng ngôi sao
        for (i in 0 until maxRating) {
            val star = when {
                i < floor(rating) -> filledStar
                // A fractional rating fills its partial star: 3.4 fills stars 0 to 3, while 3.0
                // leaves star 3 empty, giving three filled stars.
                i.toFloat() == floor(rating) -> if (rating % 1 == 0f) emptyStar else filledStar
                else -> emptyStar
            }
            val left = i * (starSize + starSpacing)
            val right = left + starSize
            star.setBounds(left, 0, right, starSize)
            star.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size ignores the parent's constraints; at density 1 the width is 5*28 + 4*12 = 188
        // px and the height is 28 px.
        val totalWidth = (starSize * maxRating) + (starSpacing * (maxRating - 1))
        setMeasuredDimension(totalWidth, starSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val touchX = event.x
            val itemWidth = starSize + starSpacing
            // One slot is a star plus its gap, and the value is shifted by half a slot: at density
            // 1 the slot is 40 px, so x = 100 gives 2.5 + 0.5 = 3.0, while x = 10 gives 0.75,
            // raised to the minimum of 1.
            val newRating = ((touchX / itemWidth) + 0.5f).coerceIn(1f, maxRating.toFloat())

            // Hiệu ứng animate. A new touch cancels the running animation, which then stops where it is.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(rating, newRating).apply {
                duration = 200
                addUpdateListener {
                    this@CustomRatingBar.rating = it.animatedValue as Float
                    invalidate()
                    // The listener fires on every animation frame, so it sees fractional
                    // in-between values before the final one.
                    ratingChangeListener?.invoke(this@CustomRatingBar.rating)
                }
                start()
            }

            return true
        }
        return super.onTouchEvent(event)
    }

    fun setOnRatingChangeListener(listener: (Float) -> Unit) {
        this.ratingChangeListener = listener
    }

}
