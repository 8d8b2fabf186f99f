/*
 * Function-typed click listener that dismisses the RateDialogNew it was built with.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.view.View

internal class RateDialogNewOnClick4 (private val rateDialog: RateDialogNew) : (View) -> Unit {
    override fun invoke(view: View) {
        rateDialog.dismiss()
    }
}
