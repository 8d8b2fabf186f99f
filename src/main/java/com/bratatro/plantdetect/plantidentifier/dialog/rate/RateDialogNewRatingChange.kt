/*
 * Called by CustomRatingBar whenever the stars change. It sorts the value into one of five bands
 * and, for that band, loads the emoji into ivEmoji, sets both texts and stores a whole-star rating
 * back on the dialog. It touches the dialog's views, so it relies on RateDialogNew.onCreate having
 * assigned them, which holds because the bar is created there.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import com.bumptech.glide.Glide
import com.bratatro.plantdetect.plantidentifier.R

// Maps the chosen star value to its emoji, texts and whole-star rating
internal class RateDialogNewRatingChange(private val rateDialog: RateDialogNew) : (Float) -> Unit {
    /**
     * The bands are checked from the top down and the first match wins; a value above 5, like one
     * of 0, leaves rating and the views as they were.
     */
    override fun invoke(rating: Float) {
        // The upper bounds are inclusive and the lower ones exclusive, so each value maps to the
        // stars the bar draws: 4.0 maps to 4, 4.1 and 5.0 to 5, 3.5 to 4. A value of 0 or below
        // matches no branch and leaves everything unchanged.
        if (4f < rating && rating <= 5f) {
            // Glide loads the drawable asynchronously and replaces any earlier load still pending
            // for the same view.
            Glide.with(rateDialog.mContext).load(R.drawable.ic_5_star).into(rateDialog.ivEmoji)
            val context = rateDialog.mContext
            // Ratings 4 and 5 share the positive texts. Ratings 1 to 3 share the "oh no" texts.
            rateDialog.tvTitle.text = context.getString(R.string.we_like_you_too)
            rateDialog.tvSubTitle.text = context.getString(R.string.thanks_for_your_feedback)
            // This whole-star value is what RateDialogNewSubmitClick switches on when the rating is
            // submitted.
            rateDialog.rating = 5
        } else if (3f < rating && rating <= 4f) {
            Glide.with(rateDialog.mContext).load(R.drawable.ic_4_star).into(rateDialog.ivEmoji)
            val context = rateDialog.mContext
            rateDialog.tvTitle.text = context.getString(R.string.we_like_you_too)
            rateDialog.tvSubTitle.text = context.getString(R.string.thanks_for_your_feedback)
            rateDialog.rating = 4
        } else if (2f < rating && rating <= 3f) {
            Glide.with(rateDialog.mContext).load(R.drawable.ic_3_star).into(rateDialog.ivEmoji)
            val context = rateDialog.mContext
            rateDialog.tvTitle.text = context.getString(R.string.oh_no)
            rateDialog.tvSubTitle.text = context.getString(R.string.please_give_us_some_feeback)
            // 2.5 and 3.0 both land here and are stored as 3.
            rateDialog.rating = 3
        } else if (1f < rating && rating <= 2f) {
            Glide.with(rateDialog.mContext).load(R.drawable.ic_2_star).into(rateDialog.ivEmoji)
            val context = rateDialog.mContext
            rateDialog.tvTitle.text = context.getString(R.string.oh_no)
            rateDialog.tvSubTitle.text = context.getString(R.string.please_give_us_some_feeback)
            rateDialog.rating = 2
        } else if (0f < rating && rating <= 1f) {
            Glide.with(rateDialog.mContext).load(R.drawable.ic_1_star).into(rateDialog.ivEmoji)
            val context = rateDialog.mContext
            rateDialog.tvTitle.text = context.getString(R.string.oh_no)
            rateDialog.tvSubTitle.text = context.getString(R.string.please_give_us_some_feeback)
            // A touched bar therefore always leaves rating between 1 and 5, the values the submit
            // handler switches on.
            rateDialog.rating = 1
        }
    }
}
