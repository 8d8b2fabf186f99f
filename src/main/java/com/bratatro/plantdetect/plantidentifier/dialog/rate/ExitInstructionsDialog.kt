/*
 * Builds the dialog's content in code as a vertical column of three buttons, X, Exit and Stay, top
 * to bottom. Each button gets its own handler built with this dialog, so the handler can dismiss
 * it and reach its activity.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

/**
 * Asked when leaving the scan tutorial: close it and stay, leave for Home, or cancel.
 */
class ExitInstructionsDialog(val activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(activity).apply {
                text = "X"
                setOnClickListener(ExitInstructionsDialogOnClick1(this@ExitInstructionsDialog))
            })
            addView(Button(activity).apply {
                text = "Exit"
                // Exit starts HomeActivity from the dialog's activity and then dismisses the
                // dialog.
                setOnClickListener(ExitInstructionsDialogHomeClick(this@ExitInstructionsDialog))
            })
            addView(Button(activity).apply {
                text = "Stay"
                setOnClickListener(ExitInstructionsDialogOnClick3(this@ExitInstructionsDialog))
            })
        })
    }
}
