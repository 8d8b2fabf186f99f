/*
 * Lays out three buttons in a vertical column, Let's try, Identify and Skip, each with a handler
 * built around this dialog.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.rate

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

/**
 * The scan tutorial's offer: try the tutorial, go straight to identifying (onIdentify), or skip.
 */
class InstructionsDialog(val activity: Activity, val onIdentify: () -> Unit) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(activity).apply {
                text = "Let's try"
                // Let's try logs an event, opens InstructionScanActivity and then dismisses the
                // dialog.
                setOnClickListener(InstructionsDialogTryClick(this@InstructionsDialog))
            })
            addView(Button(activity).apply {
                text = "Identify"
                // Identify logs an event and runs onIdentify before dismissing.
                setOnClickListener(InstructionsDialogIdentifyClick(this@InstructionsDialog))
            })
            addView(Button(activity).apply {
                text = "Skip"
                // Skip only logs an event and dismisses; it starts nothing.
                setOnClickListener(InstructionsDialogSkipClick(this@InstructionsDialog))
            })
        })
    }
}
