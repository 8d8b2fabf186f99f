/*
 * Handler for the Skip button: it logs the skip to logcat and Firebase, then closes the dialog.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.util.Log
import android.view.View
import analytics.AnalyticsHolder as Analytics

internal class InstructionsDialogSkipClick(
    private val dialog: InstructionsDialog,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        Log.i("TrackingEvent", "logEvent: tap_Skip")
        // Firebase event names are case-sensitive, so lowercasing "tap_Skip" would report it as a
        // separate event.
        Analytics.firebaseAnalytics?.logEvent("tap_Skip".take(40), null)
        // Nothing else happens, so the screen under the dialog stays as it was.
        dialog.dismiss()
    }

}
