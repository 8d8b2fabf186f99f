/*
 * Handler for the Exit button of ExitInstructionsDialog.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.content.Intent
import android.view.View
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity

internal class ExitInstructionsDialogHomeClick(
    private val dialog: ExitInstructionsDialog,
) : Function1<View, Unit> {

    /**
     * Launches HomeActivity with no intent flags from the dialog's activity, then dismisses the
     * dialog.
     */
    override fun invoke(view: View) {
        val intent = Intent(dialog.activity, HomeActivity::class.java)
        dialog.activity.startActivity(intent)
        // The dialog's activity is not finished here, so it stays on the back stack below Home and
        // Back from Home can return to it.
        dialog.dismiss()
    }

}
