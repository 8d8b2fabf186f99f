/*
 * Runs when Submit is tapped and acts on the state the rating-change handler left on the dialog.
 * Each rating writes a log line and a Firebase event named rate_star_N; ratings 1 to 4 also pass a
 * score label such as "3/5" with the typed feedback to sendMail, while 5 goes to the listener.
 * Every path then saves isRated, shows a toast and closes the dialog.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.util.Log
import android.view.View
import android.widget.Toast
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import analytics.AnalyticsHolder as Analytics
import utils.sendMail

/**
 * Submit handler. It logs the chosen star, sends feedback or notifies the listener, then marks the
 * app as rated.
 */
internal class RateDialogNewSubmitClick(private val rateDialog: RateDialogNew) : (View) -> Unit {
    override fun invoke(view: View) {
        with(rateDialog) {
            // Inside both scopes getString and Toast use mContext, and dismiss resolves to the
            // dialog, since a Context has no dismiss.
            with(mContext) {
                // Any value other than 1 to 5 skips every branch, but still sets isRated and
                // closes the dialog.
                when (rating) {
                    // If the stars were never touched rating is still 5, so an immediate Submit
                    // takes the five-star branch.
                    1 -> {
                        Log.i("TrackingEvent", "logEvent: rate_star_1")
                        // If firebaseAnalytics is null, the event is skipped and the mail is still
                        // sent.
                        Analytics.firebaseAnalytics?.logEvent("rate_star_1".take(40), null)
                        // The feedback goes as typed, so an empty field is still sent with its
                        // score label.
                        sendMail(
                            "1/5",
                            tvFeedbackPrompt.text.toString()
                        )
                    }

                    2 -> {
                        Log.i("TrackingEvent", "logEvent: rate_star_2")
                        Analytics.firebaseAnalytics?.logEvent("rate_star_2".take(40), null)
                        sendMail(
                            "2/5",
                            tvFeedbackPrompt.text.toString()
                        )
                    }

                    3 -> {
                        Log.i("TrackingEvent", "logEvent: rate_star_3")
                        Analytics.firebaseAnalytics?.logEvent("rate_star_3".take(40), null)
                        sendMail(
                            "3/5",
                            tvFeedbackPrompt.text.toString()
                        )
                    }

                    4 -> {
                        Log.i("TrackingEvent", "logEvent: rate_star_4")
                        Analytics.firebaseAnalytics?.logEvent("rate_star_4".take(40), null)
                        sendMail(
                            "4/5",
                            tvFeedbackPrompt.text.toString()
                        )
                    }

                    5 -> {
                        Log.i("TrackingEvent", "logEvent: rate_star_5")
                        Analytics.firebaseAnalytics?.logEvent("rate_star_5".take(40), null)
                        // Only five stars notifies the listener and sends no mail. A null listener
                        // does nothing.
                        listener?.onRateSubmitted()
                    }
                }
                // This runs after every branch, so any submission stops further rate prompts that
                // read this key.
                App.sharePreference.putBoolean("isRated", true)
                // The same success toast shows on every path, five stars included.
                val message = getString(R.string.rate_successful)
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                // dismiss runs whatever the rating, so Submit always closes the dialog.
                dismiss()
            }
        }
    }
}
