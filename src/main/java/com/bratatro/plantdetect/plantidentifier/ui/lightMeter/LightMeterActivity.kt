/*
 * Shows live ambient light readings from the device's light sensor alongside a native ad panel.
 * createView loads the ad into frAds, watches the ad group's status to tint its call-to-action
 * button, and looks up the light sensor, closing the screen if there is none. onResume registers
 * this activity as the sensor listener and onPause unregisters it, so readings arrive only while
 * the screen is in the foreground.
 */
package com.bratatro.plantdetect.plantidentifier.ui.lightMeter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.content.res.ColorStateList
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R

import extensions.setDebouncedClick

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ads.AdGroups

import databinding.ActivityLightMeterBinding

class LightMeterActivity : BaseActivityV2<ActivityLightMeterBinding>(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    /**
     * Stays null on devices without a light sensor, so onResume then registers nothing.
     */
    private var lightSensor: Sensor? = null
    override fun inflateBinding(): ActivityLightMeterBinding {
        return ActivityLightMeterBinding.inflate(layoutInflater)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_LIGHT) {
            // For a light sensor, values[0] is the illuminance in lux; the text shows it truncated
            // (312.7 becomes 312) while the progress view gets the full float.
            val lux = event.values[0]
            binding.tvValue.text=  String.format( lux.toInt().toString())
            binding.lightProgress.setLuxValue(lux)
            Log.e("vupl", "onSensorChanged: $lux")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onResume() {
        super.onResume()
        lightSensor?.also {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        super.onPause()
        // Assumes createView has already assigned sensorManager, or the lateinit access throws.
        sensorManager.unregisterListener(this)
    }

    /**
     * Handed to AdLoader, which receives it as the adShownState parameter.
     */
    private val adShownState = MutableStateFlow<Boolean>(false)
    override fun createView() {

        // Remote config flag native_light_meter decides whether this ad group is enabled before
        // loading.
        AdGroups.lightMeterGroup.setEnabled(App.remoteConfig.getBoolean(true, "native_light_meter"))
        com.talvinia.app.monetization.AdLoader.load(
            activity = this,
            lifecycleOwner = this,
            adGroups = AdGroups.lightMeterGroup,
            container = binding.frAds,
            layout = R.layout.layout_native_ads_light_meter,
            adShownState = adShownState,
            loadingLayout =  R.layout.layout_native_ads_language_meta
        )

        lifecycleScope.launch {
            AdGroups.lightMeterGroup.statusFlow.collect { status ->
                if(status == AdStatus.Shown){
                    withContext(Dispatchers.Main) {
                        // Reads cta_color from remote config, with "#014946" passed as the
                        // fallback, and trims it before parseColor.
                        binding.frAds.findViewById<TextView>(R.id.ad_call_to_action).backgroundTintList = ColorStateList.valueOf(Color.parseColor(App.remoteConfig.getValue("cta_color", "#014946").toString().trim()))
                    }
                }
            }
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)

        binding.ivBack.setDebouncedClick { finish() }
        binding.tvHowToUse.setDebouncedClick { startActivity(Intent(this@LightMeterActivity, HowToUseLightMeterActivity::class.java)) }
        // Kiểm tra xem thiết bị có cảm biến ánh sáng không
        if (lightSensor == null) {
            Log.e("vupl", "Thiết bị không hỗ trợ cảm biến ánh sáng")
            // Runs after the ad load and click handlers are set up; onResume will find lightSensor
            // null.
            finish()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
