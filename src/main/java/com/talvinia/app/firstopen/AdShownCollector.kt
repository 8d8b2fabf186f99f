/*
 * Recolors the native ad's call-to-action button each time the ad reports Shown and ignores every
 * other status.
 */
package com.talvinia.app.firstopen

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import com.talvinia.app.monetization.enums.AdStatus
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AdShownCollector(private val activity: PermissionActivity) :
    FlowCollector<AdStatus> {
    override suspend fun emit(value: AdStatus) {
        if(value == AdStatus.Shown){
            // Views are touched only on the main thread, hence the switch. The remote-config color
            // string is trimmed before parsing, and a malformed value makes parseColor throw.
            withContext(Dispatchers.Main) {
                val color = App.remoteConfig.getValue("cta_color" ,"#014946").toString()
                activity.binding.frNative.findViewById<TextView>(R.id.ad_call_to_action).setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(color.trim())))
            }
        }
    }
}
