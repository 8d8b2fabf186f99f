/*
 * Click handler for CropDialog's OK button, given to setOnClickListener as a function of the
 * clicked View, which it ignores.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.cropDialog

import android.view.View

internal class CropDialogConfirmClick(
    private val dialog: CropDialog,
) : Function1<View, Unit> {

    /**
     * The dialog is dismissed before onConfirm runs, so the callback sees it already closed.
     */
    override fun invoke(view: View) {
        with(dialog) {
            dismiss()
            onConfirm.invoke()
        }
    }

}
