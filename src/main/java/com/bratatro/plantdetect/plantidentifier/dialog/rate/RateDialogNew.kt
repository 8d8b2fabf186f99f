/*
 * Builds the rate dialog's views in code and wires each to a handler that receives this dialog.
 * The rating-change handler rewrites rating, ivEmoji, tvTitle and tvSubTitle, and the Submit
 * handler reads rating, tvFeedbackPrompt, mContext and listener, so these members are the state
 * the handlers share.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bratatro.plantdetect.plantidentifier.R

/**
 * The rate dialog: stars with an emoji and texts that follow them, a feedback field, Submit and
 * two ways to close. Five stars go to the listener; fewer send the feedback by mail.
 */
class RateDialogNew(val mContext: Context, val listener: RateListener?) : Dialog(mContext) {

    /**
     * Called by the Submit handler, and only for a five-star rating.
     */
    interface RateListener {
        fun onRateSubmitted()
    }

    // The whole stars chosen, 5 until the stars are touched.
    var rating = 5
    /**
     * Assigned in onCreate before any handler is attached, and the handlers run only from views
     * made there, so they never see these unset.
     */
    lateinit var ivEmoji: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvFeedbackPrompt: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting emoji and texts match the default rating of 5, so an untouched dialog
        // already shows the five-star state.
        ivEmoji = ImageView(mContext).apply { setImageResource(R.drawable.ic_5_star) }
        tvTitle = TextView(mContext).apply { text = mContext.getString(R.string.we_like_you_too) }
        tvSubTitle = TextView(mContext).apply { text = mContext.getString(R.string.thanks_for_your_feedback) }
        tvFeedbackPrompt = EditText(mContext)
        val ratingBar = CustomRatingBar(mContext)
        ratingBar.setOnRatingChangeListener(RateDialogNewRatingChange(this))
        val close = Button(mContext).apply {
            text = "X"
            setOnClickListener(RateDialogNewOnClick4(this@RateDialogNew))
        }
        val submit = Button(mContext).apply {
            text = "Submit"
            setOnClickListener(RateDialogNewSubmitClick(this@RateDialogNew))
        }
        val later = Button(mContext).apply {
            text = "Later"
            setOnClickListener(RateDialogNewOnClick3(this@RateDialogNew))
        }
        setContentView(LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The views stack top to bottom in the order listed, with the close button first.
            listOf(close, ivEmoji, tvTitle, tvSubTitle, ratingBar, tvFeedbackPrompt, submit, later).forEach { addView(it) }
        })
    }
}
