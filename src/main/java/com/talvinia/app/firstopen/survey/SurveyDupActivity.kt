/*
 * Shows a survey list with a native ad and forwards to Survey3Activity. Tapping an item other than
 * the selected one flips its flag and opens Survey3Activity with the list and that position;
 * tapping the selected item only clears the selection. The list and position come from the intent
 * or from defaults. Ad clicks flow from adGroup.clickState into the companion flag, and onResume
 * checks that flag to forward after the user returns from an ad.
 */
package com.talvinia.app.firstopen.survey

import adapter.SurveyAdapter
import ads.AdGroupHolder.nativeSurveyDup as adGroup
import analytics.AnalyticsHolder as Analytics
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinia.app.monetization.AdLoader
import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import databinding.SurveyBinding
import extensions.shrinkOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SurveyDupActivity: BaseActivityV2<SurveyBinding>() {
    private var surveys: ArrayList<Survey> = ArrayList()
    private lateinit var surveyAdapter: SurveyAdapter
    /**
     * -1 means no item is selected; the value is read from the "selected_position" extra and
     * passed on to the next screen.
     */
    private var selectedPosition = -1
    val adState = MutableStateFlow(false)
    val main = Handler(Looper.getMainLooper())

    companion object{
        // Held in the companion so it is shared across instances; the clickState collector writes
        // it and onResume reads it.
        var isNativeClicked = false
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Both click flags are cleared so that a later resume does not take a stale click as a
        // return from an ad.
        isNativeClicked = false
        adGroup.clickState.value = false
        finishAndRemoveTask()
    }
    override fun onResume() {
        super.onResume()
        // adState is reset to false on each resume before the ads are enabled and loaded again.
        adState.value = false
        // Two remote flags, each defaulting to true, are passed in order: the "high" variant
        // first, then the plain one.
        adGroup.setEnabled(
            *booleanArrayOf(
                App.remoteConfig.getBoolean(true, "native_survey_dup_high"),
                App.remoteConfig.getBoolean(true, "native_survey_dup"),
            )
        )
        adGroup.loadAds(this)

        // Returning from a clicked native ad moves on to the next survey screen
        if(isNativeClicked){
            val intent = Intent(this, Survey3Activity::class.java).apply {
                putExtra("survey_list", ArrayList(surveys))
                putExtra("selected_position", selectedPosition)
                putExtra("is_click_native", true)
            }
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
            // Both flags are reset after forwarding so that the next resume does not forward
            // again.
            adGroup.clickState.value = false
            isNativeClicked = false
        }
    }
    override fun inflateBinding(): SurveyBinding = SurveyBinding.inflate(layoutInflater)
    override fun createView() {
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Analytics.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "SurveyDupActivity".take(40))
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SurveyDupActivity".take(40))
        })
        Log.e("ta_survey", "SurveyDupActivity")

        // If the extra is missing or is not an ArrayList, the six default entries are used.
        surveys = intent.getSerializableExtra("survey_list") as? ArrayList<Survey> ?: arrayListOf(
            Survey(getString(R.string.identify_a_plant), R.drawable.ic_survey_identify_plant_checked, "tap_identify"),
            Survey(getString(R.string.plant_care_tips), R.drawable.ic_survey_care_tips_checked, "tap_tips"),
            Survey(getString(R.string.diagnose_issues), R.drawable.ic_survey_diagnose_checked, "tap_diagnose"),
            Survey(getString(R.string.set_care_reminders), R.drawable.ic_survey_reminder_checked, "tap_reminder"),
            Survey(getString(R.string.track_my_plants), R.drawable.ic_survey_track_checked, "tap_track"),
            Survey(getString(R.string.learn_about_plants), R.drawable.ic_survey_learn_checked, "tap_learn"),
        )

        selectedPosition = intent.getIntExtra("selected_position", -1)

        // Example: with selectedPosition 2, tapping 2 sets it to -1 and stays on this screen;
        // tapping 4 flips surveys[4].isSelected, opens Survey3Activity with position 4, and
        // finishes.
        surveyAdapter = SurveyAdapter{_,pos ->
            if(pos == selectedPosition){
                Log.e("ta_survey", "pos: $pos +++ selected pos $selectedPosition")
                selectedPosition = -1
            }else {
                surveys[pos].isSelected = !surveys[pos].isSelected
                val intent = Intent(this, Survey3Activity::class.java).apply {
                    putExtra("survey_list", ArrayList(surveys))
                    putExtra("selected_position", pos)
                }
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
                overridePendingTransition(0, 0)
            }
        }
        Log.e("vupl", "createView: $surveys", )
        surveyAdapter.submitList(surveys)
        binding.rcv.adapter = surveyAdapter
        // Runs after the adapter is attached and marks the incoming position as selected on the
        // shared Survey object.
        lifecycleScope.launch {
            binding.rcv.scrollToPosition(selectedPosition)
            if(selectedPosition != -1){
                surveys[selectedPosition].isSelected = true
            }
        }
        // The next button only plays the press animation
        binding.tvNext.shrinkOnClick{
        }
        AdLoader.load(
            this,
            this,
            adGroup,
            binding.adPlaceholder,
            if(App.remoteConfig.getBoolean(false, "native_survey_CTR"))  R.layout.layout_ads_native_version_2_7 else R.layout.layout_native_ads_survey_new,
            adState,
            R.layout.layout_native_ads_language_meta
        )
        lifecycleScope.launch {
            // Every clickState emission is copied into isNativeClicked, which onResume reads.
            adGroup.clickState.collect {
                isNativeClicked = it
                Log.e("ta_survey", "clickAds: $isNativeClicked ")

            }
        }
        lifecycleScope.launch {
            adGroup.statusFlow.collect {
                // Once the ad is shown, the call-to-action button is tinted with the remote
                // "cta_color" (default "#014946"), trimmed before parsing.
                if(it == AdStatus.Shown){
                    withContext(Dispatchers.Main){
                        binding.adPlaceholder.findViewById<TextView>(R.id.ad_call_to_action)
                            .backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                App.remoteConfig
                                    .getString("cta_color", "#014946")
                                    .toString()
                                    .trim()
                            )
                        )
                    }

                }
            }
        }
    }


}
