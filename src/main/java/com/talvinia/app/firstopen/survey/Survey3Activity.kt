/*
 * Shows a survey screen with a list of choices, a native ad slot and a Next button. createView
 * fills the list from the launching intent or from six default entries, then starts ad loading and
 * watches the shared selection data to style Next and show or hide the ad layout. onResume reloads
 * this screen's native ad group and copies its click state into the companion flag adClicked. The
 * selection observer reads that flag together with the intent's is_click_native extra. When Next
 * is pressed with at least one choice, each chosen entry's event name is logged to analytics and
 * the next screen opens.
 */
package com.talvinia.app.firstopen.survey

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinia.app.firstopen.PermissionActivity
import com.talvinia.app.monetization.AdLoader
import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity
import adapter.SurveyAdapter
import analytics.AnalyticsHolder as Analytics
import ads.AdGroups
import databinding.SurveyBinding
import extensions.clickWithDebounce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class Survey3Activity : BaseActivityV2<SurveyBinding>() {

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance. It is written from the ad
         * group's click flow in onResume, cleared on back press, and read by the selection
         * observer to decide ad layout visibility.
         */
        var adClicked = false
    }
    private lateinit var surveyAdapter: SurveyAdapter
    /**
     * -1 means no preselected entry; any other value is used directly as an index into surveyList.
     */
    private var selectedPosition = -1
    private var isClickNativeFromDup = false
    private lateinit var selectedItems: List<Survey>
    private var surveyList: ArrayList<Survey> = arrayListOf()
    override fun inflateBinding(): SurveyBinding {
        return SurveyBinding.inflate(layoutInflater)
    }

    /**
     * Handed to AdLoader.load and set back to false on each resume.
     */
    private val adState = MutableStateFlow(false)


    private val handler = Handler(Looper.getMainLooper())
    private var clickStateJob: Job? = null

    /**
     * Clears both click flags before leaving; finishAndRemoveTask closes the whole task rather
     * than just this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        adClicked = false
        AdGroups.nativeSurvey3.clickState.value = false
        finishAndRemoveTask()
    }

    override fun onResume() {
        super.onResume()

        adState.value = false
        AdGroups.nativeSurvey3.setEnabled(
            App.remoteConfig.getBoolean(true, "native_survey_3_high"),
            App.remoteConfig.getBoolean(true, "native_survey_3")
        )
        AdGroups.nativeSurvey3.loadAds(this)

        // Replaces the collector of the previous resume.
        clickStateJob?.cancel()
        clickStateJob = lifecycleScope.launch {
            AdGroups.nativeSurvey3.clickState.collect { isClicked ->
                adClicked = isClicked
                Log.e("ta_survey", "clickAds nativeSurvey3: $adClicked ")
            }
        }
        Log.e("ta_survey", "size auto click on resume: $ ${surveyAdapter.selectedItems().size}")
        Log.e("ta_survey", "isClickNativeFromDup in on resume: $isClickNativeFromDup")
    }



    override fun createView() {


        // These two branches line up with the Next routes below. The onboarding route additionally
        // needs survey_screen to be on; otherwise Next falls back to the permission screen, whose
        // native group is prepared here.
        if (App.remoteConfig.getBoolean(true, "native_survey_new")) {
            OnBoardingFullFragmentActivity.preloadAds(this)
        } else {

            AdGroups.nativePermission.setEnabled(
                App.remoteConfig.getBoolean(true, "native_permission_high"),
                App.remoteConfig.getBoolean(true, "native_permission")
            )
            AdGroups.nativePermission.loadAds(this)
        }
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Report the screen view
        Analytics.firebaseAnalytics?.let {
            val bundle = Bundle()
            // take(40) keeps each value to at most 40 characters; "Survey3Activity" is 15, so it
            // passes unchanged.
            bundle.putString("screen_name", "Survey3Activity".take(40))
            bundle.putString("screen_class", "Survey3Activity".take(40))
            it.logEvent("screen_view", bundle)
        }

        Log.e("ta_survey", "Survey3Activity" )
        selectedPosition = intent.getIntExtra("selected_position", -1)
        isClickNativeFromDup = intent.getBooleanExtra("is_click_native", false)
        Log.e("ta_survey", "isClickNativeFromDup: $isClickNativeFromDup")
        // The click callback does nothing, so this screen reacts to selection only through the
        // companion selectedItemsLiveData observed below.
        surveyAdapter = SurveyAdapter { _, _ ->

        }
        // Uses six fixed entries when the extra is absent or is not an ArrayList. Each entry holds
        // a label, a checked icon and an analytics event name.
        surveyList = intent.getSerializableExtra("survey_list") as? ArrayList<Survey>
            ?: arrayListOf(

                Survey(
                    getString(R.string.identify_a_plant),
                    R.drawable.ic_survey_identify_plant_checked,
                    "tap_identify"
                ),
                Survey(
                    getString(R.string.plant_care_tips),
                    R.drawable.ic_survey_care_tips_checked,
                    "tap_tips"
                ),

                Survey(
                    getString(R.string.diagnose_issues),
                    R.drawable.ic_survey_diagnose_checked,
                    "tap_diagnose"
                ),
                Survey(
                    getString(R.string.set_care_reminders),
                    R.drawable.ic_survey_reminder_checked,
                    "tap_reminder"
                ),
                Survey(
                    getString(R.string.track_my_plants),
                    R.drawable.ic_survey_track_checked,
                    "tap_track"
                ),

                Survey(
                    getString(R.string.learn_about_plants),
                    R.drawable.ic_survey_learn_checked,
                    "tap_learn"
                )
            )
        Log.e("vupl", "createView: $surveyList" )
        surveyAdapter.submitList(surveyList)
        binding.recyclerView.adapter = surveyAdapter
        // Scrolls to the preselected entry and marks it; for example, selected_position 2 marks
        // the diagnose entry in the default list.
        if (selectedPosition != -1) {
            lifecycleScope.launch {
                binding.recyclerView.scrollToPosition(selectedPosition)
                surveyList[selectedPosition].isSelected = true
            }
        }

        binding.tvNext.clickWithDebounce {
            // Next acts on a single selection, even though the button only looks active from two.
            // finish() runs first, then every non-empty event name, cut to 40 characters, is
            // logged, the completion flag is stored and the next screen starts.
            if (surveyAdapter.selectedItems().isNotEmpty()) {
                finish()
                surveyAdapter.selectedItems().forEach { survey ->
                    survey.event.orEmpty().takeIf { it.isNotEmpty() }?.also { event ->
                        Log.i("TrackingEvent", "logEvent: $event")
                        Analytics.firebaseAnalytics?.logEvent(event.take(40), null)
                    }
                }
                App.remoteConfig.putBoolean("IS_COMPLETE_SURVEY", true)
                if (App.remoteConfig.getBoolean(true, "survey_screen") && App.remoteConfig.getBoolean(true, "native_survey_new")) {
                    OnBoardingFullFragmentActivity.start(this, true)
                } else {
                    startActivity(Intent(this, PermissionActivity::class.java))
                }
            }
        }


        // The native_survey_CTR flag chooses between two ad layouts; the final argument is a
        // further layout resource passed to the loader.
        AdLoader.load(
            this,
            this,
            AdGroups.nativeSurvey3,
            binding.nativeAdView,
            if (App.remoteConfig.getBoolean(false, "native_survey_CTR")) R.layout.layout_ads_native_version_2_7 else R.layout.layout_native_ads_survey,
            adState,
            R.layout.layout_native_ads_language_meta
        )
        lifecycleScope.launch {
            // Every time the ad reports Shown, its call-to-action button is tinted with cta_color
            // from remote config, trimmed before parsing, or with the fallback string.
            AdGroups.nativeSurvey3.statusFlow.collect { nativeState ->
                if (nativeState == AdStatus.Shown) {
                    withContext(Dispatchers.Main) {
                        binding.nativeAdView.findViewById<TextView>(R.id.ad_call_to_action).backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(App.remoteConfig.getString("cta_color", "#014946").toString().trim())
                        )
                    }
                }
            }
        }

        (SurveyAdapter.selectedItemsLiveData).observe(this) {
            // Runs on every selection change. Two or more items activate Next and lighten its
            // text. The ad layout becomes visible only when Next is active and a click was
            // recorded, either by the previous screen through is_click_native or by this screen's
            // ad. For example, three selections with both flags false give an active Next and an
            // invisible ad layout, which still keeps its space.
            selectedItems = it
            val activate = selectedItems.size >= 2
            val hasClickAd = isClickNativeFromDup || adClicked
            Log.e("ta_survey","selectedItems: ${selectedItems.size}, hasClickAd: $hasClickAd")
            binding.tvNext.isActivated = activate
            binding.tvNext.setTextColor(
                Color.parseColor(
                    if (activate) "#F5F9FF" else "#45556E"
                )
            )
            binding.adsLayout.visibility = if (activate && hasClickAd) View.VISIBLE else View.INVISIBLE
        }

    }
}
