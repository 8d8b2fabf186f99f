/*
 * Recolors the call-to-action button inside the onboarding ad container with a remotely configured
 * color whenever the ad group reports its ad as shown.
 */
package com.talvinia.app.ui.firstopen.obd2

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvinia.app.monetization.enums.AdStatus
import base.BaseOnboardingFragment
import databinding.FragmentOnboardingFullBinding
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingFullFragment : BaseOnboardingFragment<FragmentOnboardingFullBinding>(){




    private fun changeCTAColor(){
        lifecycleScope.launch {
            // The collection is tied to the fragment's lifecycle scope, so it keeps running and
            // re-applies the tint on every Shown status.
            adGroup().statusFlow.collect { status ->
                if (status == AdStatus.Shown){
                    // View properties are changed here, so this step runs on the main dispatcher.
                    withContext(Dispatchers.Main){
                        // Surrounding whitespace is trimmed before parsing, so a value like "
                        // #014946 " still parses.
                        binding.adContainer.findViewById<TextView>(R.id.ad_call_to_action).backgroundTintList =
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    App.remoteConfig.getString("cta_color", "#014946").toString().trim()
                                )
                            )
                    }
                }
            }
        }

    }

    companion object
}
