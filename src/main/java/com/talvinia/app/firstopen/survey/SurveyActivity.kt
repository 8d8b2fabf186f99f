/*
 * Shows the first-open survey: a list of six options backed by the shared surveys list, plus a
 * native ad. createView logs screen analytics, builds the list, binds the adapter, loads the ad
 * into nativeContainer and starts loading two more ad groups. onResume resets the shown flag and
 * reloads the survey ad each time the screen returns. Tapping any option toggles its selection and
 * passes a copy of the list to SurveyDupActivity, then closes this screen.
 */
package com.talvinia.app.firstopen.survey

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.talvinia.app.monetization.AdLoader
import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.base.ui.activity.BaseActivityV2
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import adapter.SurveyAdapter
import analytics.AnalyticsHolder as Analytics
import ads.AdGroups
import databinding.SurveyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class SurveyActivity : BaseActivityV2<SurveyBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var surveyAdapter: SurveyAdapter
    /**
     * Empty until createView fills it. The click handler indexes it by adapter position, so it
     * must stay the same list that was submitted to the adapter.
     */
    var surveys: ArrayList<Survey> = arrayListOf()

    // Whether the survey native ad is currently shown
    val adShownFlow = MutableStateFlow(false)


    override fun onResume() {
        super.onResume()
        // Reset on every resume, so the ad counts as not shown until AdLoader sets it again.
        // nativeSurvey is then enabled from two remote config flags and asked to load.
        adShownFlow.value = false
        // load ads
        AdGroups.nativeSurvey.run {
            setEnabled(
                App.remoteConfig.getBoolean(true, "native_survey_high"),
                App.remoteConfig.getBoolean(true, "native_survey"),
            )
            loadAds(this@SurveyActivity)
        }

    }

    override fun createView() {
        Analytics.logEvent("View_survey")
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logs a screen_view event that uses the simple class name, cut to at most 40 characters,
        // as both screen name and screen class.
        Analytics.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            val className = this@SurveyActivity::class.java.simpleName
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                className.take(40)
            )
            param(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                className.take(40)
            )
        }
        Log.e("ta_survey", SurveyActivity::class.java.simpleName)

        // Six options in display order. Each has a label, a checked icon and an event key; for
        // example, position 2 is the diagnose option with key tap_diagnose.
        surveys = arrayListOf(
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
            ),
        )

        surveyAdapter = SurveyAdapter { item, position ->
            // Handle item click here
            surveys[position].isSelected = !surveys[position].isSelected
            val intent = Intent(this, SurveyDupActivity::class.java)
            intent.putExtra("survey_list", ArrayList(surveys))
            intent.putExtra("selected_position", position)
            startActivity(intent)
            // A zero transition is set on both sides of finish(), so neither the opening of the
            // next screen nor the closing of this one animates, and the swap looks seamless.
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
        }
        surveyAdapter.submitList(surveys)
        binding.rcvSurvey.adapter = surveyAdapter

        Log.e("vupl", "getLayoutAds: " + App.remoteConfig.getBoolean(false, "native_survey_CTR"))
        AdGroups.nativeSurvey.run {
            // The remote flag native_survey_CTR picks layout_ads_native_version_2_7 when true and
            // layout_native_ads_survey_new otherwise. adShownFlow is handed to the loader with the
            // meta layout as a further layout.
            AdLoader.load(
                this@SurveyActivity,
                this@SurveyActivity,
                this,
                binding.nativeContainer,
                if (App.remoteConfig.getBoolean(false, "native_survey_CTR")) {R.layout.layout_ads_native_version_2_7} else R.layout.layout_native_ads_survey_new,
                adShownFlow,
                R.layout.layout_native_ads_language_meta
            )
        }


        lifecycleScope.launch {
            // Collected for as long as the lifecycle scope lives. Each time the status becomes
            // Shown, the ad's call-to-action view is tinted with the trimmed remote cta_color
            // string, read with #014946 given alongside the key.
            AdGroups.nativeSurvey.statusFlow.collect {
                if (it == AdStatus.Shown) {
                    withContext(Dispatchers.Main) {
                        binding.nativeContainer.findViewById<TextView>(R.id.ad_call_to_action)
                            .apply {
                                backgroundTintList = ColorStateList.valueOf(
                                    Color.parseColor(
                                        App.remoteConfig.getValue("cta_color", "#014946").toString().trim()
                                    )
                                )
                            }
                    }
                }
            }
        }

        // preload native dup
        AdGroups.nativeSurveyDup.run {
            // Unlike nativeSurvey, this group and nativeSurvey3 are enabled and loaded only here,
            // once per creation, not on each resume.
            setEnabled(
                App.remoteConfig.getBoolean(true, "native_survey_dup_high"),
                App.remoteConfig.getBoolean(true, "native_survey_dup"),
            )
            loadAds(this@SurveyActivity)
        }

        // preload native 3
        AdGroups.nativeSurvey3.run {
            setEnabled(
                App.remoteConfig.getBoolean(true, "native_survey_3_high"),
                App.remoteConfig.getBoolean(true, "native_survey_3"),
            )
            this.loadAds(this@SurveyActivity)
        }

    }

    /**
     * Inflates the survey layout for the base activity to use as this screen's binding.
     */
    override fun inflateBinding(): SurveyBinding {
        return SurveyBinding.inflate(layoutInflater)
    }

}
