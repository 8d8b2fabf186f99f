/*
 * Shows one button built in code, with no layout resource. Tapping it opens
 * InstructionLookupActivity.
 */
package com.bratatro.plantdetect.plantidentifier.ui.instruction

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/**
 * The tutorial's scan step: Scan runs the tutorial's look-up.
 */
class InstructionScanActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "Scan"
            setOnClickListener {
                startActivity(Intent(this@InstructionScanActivity, InstructionLookupActivity::class.java))
                // finish removes this step from the back stack, so pressing Back on the look-up
                // screen does not return here.
                finish()
            }
        })
    }
}
