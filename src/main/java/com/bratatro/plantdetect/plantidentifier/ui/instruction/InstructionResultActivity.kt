/*
 * Shows an instruction result screen whose close button opens a dialog with a native ad and a
 * button leading to IdentifyActivity. The activity and the dialog share isAdLoaded and the
 * instructionResult ad unit. onResume clears the flag and loads the unit, and showDiaLog later
 * loads it into the dialog's own frame.
 */
package com.bratatro.plantdetect.plantidentifier.ui.instruction

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import ads.AdGroups
import com.demo.whistlephonefinder.utils.StateFlowHelper
import com.talvinia.app.monetization.AdLoader
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import databinding.InstructionResultBinding
import dialogs.hideNavigationBar
import kotlinx.coroutines.flow.MutableStateFlow
import extensions.setOnSingleClickListener

class InstructionResultActivity : BaseActivityV2<ViewBinding>() {
    val isAdLoaded = MutableStateFlow(false)
    override fun onResume() {
        super.onResume()
        // reset trước
        isAdLoaded.value = false
        AdGroups.instructionResult.loadAds(this)
    }
    override fun createView() {
        (binding as InstructionResultBinding).imgClose.setOnClickListener {
            showDiaLog(this)
        }
    }

    override fun inflateBinding(): ViewBinding = InstructionResultBinding.inflate(layoutInflater)

    companion object {
        // Takes the activity itself rather than a Context so it can reach isAdLoaded, and each
        // call builds a new Dialog.
        fun showDiaLog(activity: InstructionResultActivity) {
            Log.d("talog", "show dialog")
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.dialog_instructions_result)
            dialog.hideNavigationBar(activity)
            // Lets the back key dismiss the dialog without navigating anywhere.
            dialog.setCancelable(true)
            val btn = dialog.findViewById<CardView>(R.id.cvGoit)
            val frNative = dialog.findViewById<FrameLayout>(R.id.frAds)
            btn.setOnSingleClickListener {
                // The extra marks IdentifyActivity as opened from this flow, and the dialog is
                // dismissed only after the start request.
                activity.startActivity(
                    Intent(activity, IdentifyActivity::class.java)
                        .putExtra("fromInstruction", true)
                )
                dialog.dismiss()
            }

            // The callback hides the dialog's ad frame whenever the helper invokes it.
            StateFlowHelper.observeNativePopupStatus {
                frNative.visibility = View.GONE
            }

            AdLoader.loadNative(activity, activity, AdGroups.instructionResult, frNative, R.layout.layout_native_ads_survey, activity.isAdLoaded)
            dialog.show()

        }

    }


}
