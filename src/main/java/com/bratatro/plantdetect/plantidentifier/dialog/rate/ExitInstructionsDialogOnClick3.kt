/*
 * Click handler that only dismisses the ExitInstructionsDialog it was given, ignoring the clicked
 * view.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.view.View

internal class ExitInstructionsDialogOnClick3(
    private val dialog: ExitInstructionsDialog,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.dismiss()
    }

}
