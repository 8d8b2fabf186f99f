/*
 * Handler for the Identify button: it logs tap_identify to logcat and Firebase, then hands control
 * to the dialog's onIdentify.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.util.Log
import android.view.View
import analytics.AnalyticsHolder as Analytics

internal class InstructionsDialogIdentifyClick(
    private val dialog: InstructionsDialog,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        Log.i("TrackingEvent", "logEvent: tap_identify")
        // With no Firebase instance the event is skipped, but onIdentify still runs.
        Analytics.firebaseAnalytics?.logEvent("tap_identify".take(40), null)
        with(dialog) {
            // onIdentify runs while the dialog is still showing; dismissal comes after it.
            onIdentify.invoke()
            dismiss()
        }
    }

}
