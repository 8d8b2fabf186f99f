/*
 * Shows an instruction screen with a native ad, then after three seconds replaces the whole task
 * with InstructionResultActivity. createView starts the timed navigation and the ad load together,
 * and isAdLoaded goes to AdLoader along with the frAds container.
 */
package com.bratatro.plantdetect.plantidentifier.ui.instruction

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.AdGroups
import com.talvinia.base.ui.activity.BaseActivityV2
import com.talvinia.app.monetization.AdLoader
import com.bratatro.plantdetect.plantidentifier.R
import databinding.InstructionLookupBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InstructionLookupActivity : BaseActivityV2<ViewBinding>() {

    val isAdLoaded = MutableStateFlow(false)

    override fun createView() {
        val totalDelay = 3000L

        // lifecycleScope cancels the delay if the activity is destroyed first, so no navigation
        // happens in that case.
        lifecycleScope.launch {
            delay(totalDelay)

            startActivity(
                Intent(this@InstructionLookupActivity, InstructionResultActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK removes this screen and every screen below it, so
                    // back cannot return here.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }


        //ads
        val adUnit = AdGroups.instructionLookup
        AdLoader.loadNative(
            this,
            this,
            adUnit,
            (binding as InstructionLookupBinding).frAds,
            R.layout.layout_native_ads_survey, isAdLoaded
        )
    }

    override fun inflateBinding(): ViewBinding = InstructionLookupBinding.inflate(layoutInflater)
}
