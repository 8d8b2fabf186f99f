/*
 * Shows the how_to_use_light_meter string in a plain TextView built in code.
 */
package com.bratatro.plantdetect.plantidentifier.ui.lightMeter

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bratatro.plantdetect.plantidentifier.R

/**
 * How to read the light meter.
 */
class HowToUseLightMeterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // setPadding takes pixels, so the inset is 48 px on every screen rather than a
            // density-scaled size.
            setPadding(48, 48, 48, 48)
            text = getString(R.string.how_to_use_light_meter)
        })
    }
}
