/*
 * Handler for the Let's try button, which takes the user from the dialog into the scan tutorial.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.content.Intent
import android.util.Log
import android.view.View
import com.bratatro.plantdetect.plantidentifier.ui.instruction.InstructionScanActivity
import analytics.AnalyticsHolder as Analytics

internal class InstructionsDialogTryClick(
    private val dialog: InstructionsDialog,
) : Function1<View, Unit> {

    /**
     * Starts InstructionScanActivity from the dialog's activity before dismissing. The event name
     * is under 40 characters, so take(40) leaves it unchanged.
     */
    override fun invoke(view: View) {
        Log.i("TrackingEvent", "logEvent: tap_letstry")
        // A null Firebase instance skips only this event; the tutorial still opens.
        Analytics.firebaseAnalytics?.logEvent("tap_letstry".take(40), null)
        val intent = Intent(dialog.activity, InstructionScanActivity::class.java)
        // The dialog's activity is not finished, so leaving the tutorial returns to it.
        dialog.activity.startActivity(intent)
        dialog.dismiss()
    }

}
