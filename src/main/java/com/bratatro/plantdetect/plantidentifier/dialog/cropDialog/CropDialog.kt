/*
 * A dialog whose whole content is one OK button built in code; its click handler gets the dialog
 * itself, so it can dismiss it and reach onConfirm.
 */
package com.bratatro.plantdetect.plantidentifier.dialog.cropDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button

/**
 * Asks to confirm the crop; OK closes the dialog and runs onConfirm.
 */
class CropDialog(context: Context, val onConfirm: () -> Unit) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(context).apply {
            text = "OK"
            setOnClickListener(CropDialogConfirmClick(this@CropDialog))
        })
    }
}
