/*
 * Shows a screen titled with the query from the "SEARCH_QUERY" extra, closes on the close icon,
 * and passes the same query to WebViewActivity when the scan-again card is tapped. It also turns
 * the nativeNotPlant ad group on or off from stored settings, loads it, and hands it to AdLoader
 * to render into frAds using adStateFlow. A coroutine in lifecycleScope then collects the group's
 * status flow so ShownAdCollector can tint the ad's call-to-action button once the ad is shown.
 */
package com.bratatro.plantdetect.plantidentifier.ui.scanWrong

import ads.AdGroups
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.app.monetization.AdLoader
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.webview.WebViewActivity
import databinding.ActivitySearchMoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.isUnitEnableNative

class SearchMoreActivity : BaseActivityV2<ActivitySearchMoreBinding>() {

    /**
     * Starts false and is only handed to AdLoader.load; this class never reads or writes it
     * itself.
     */
    val adStateFlow = MutableStateFlow(false)

    override fun createView() {
        // A missing extra becomes an empty string, so the title shows blank and WebViewActivity
        // receives "" as its query.
        val searchQuery = intent.getStringExtra("SEARCH_QUERY") ?: ""

        with(binding) {
            ivClose.setOnClickListener { finish() }
            tvTitle.text = searchQuery
            cvScanAgain.setOnClickListener {
                startActivity(Intent(this@SearchMoreActivity, WebViewActivity::class.java).apply {
                    putExtra("SEARCH_QUERY", searchQuery)
                })
            }
        }


        // The enabled flag comes from the stored "remote_config" preferences and is set before
        // loadAds is called on the same group.
        val nativeAdGroup = AdGroups.nativeNotPlant.apply {
            setEnabled(
                (this@SearchMoreActivity.getSharedPreferences("remote_config", MODE_PRIVATE)
                    .getString("native_not_plant", "") ?: "").isUnitEnableNative()
            )
            loadAds(this@SearchMoreActivity)
        }

        AdLoader.load(
            this,
            this,
            nativeAdGroup,
            binding.frAds,
            R.layout.native_ads_onboarding2,
            adStateFlow,
            R.layout.layout_native_ads_language_meta
        )

        // Tied to lifecycleScope, so collection stops when the activity is destroyed; every status
        // the group emits is passed to ShownAdCollector.
        lifecycleScope.launch { nativeAdGroup.statusFlow.collect(ShownAdCollector(this@SearchMoreActivity)) }
    }

    override fun inflateBinding(): ActivitySearchMoreBinding =
        ActivitySearchMoreBinding.inflate(layoutInflater)


    companion object {
        const val DEFAULT_CODE = 0
    }


    // Tints the native ad's call-to-action button once the ad has been shown
    class ShownAdCollector(val activity: SearchMoreActivity) : FlowCollector<AdStatus> {
        /**
         * Every status other than Shown is ignored. The view work is switched to the main
         * dispatcher because emit may run elsewhere. The remote value is trimmed before
         * parseColor, with "#014946" passed as the default.
         */
        override suspend fun emit(value: AdStatus) {
            if (value == AdStatus.Shown) {
                withContext(Dispatchers.Main) {
                    val ctaBtn =
                        activity.binding.frAds.findViewById<TextView>(com.bratatro.plantdetect.plantidentifier.R.id.ad_call_to_action)
                    val ctaColor = App.getRemoteConfig()
                        .getValue("cta_color", "#014946")
                        .toString()
                        .trim()
                    ctaBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(ctaColor))
                }
            }
        }
    }
}
