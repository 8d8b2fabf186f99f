/*
 * Second language screen: it receives a list position from LanguageFO1Activity, marks only that
 * language as checked and sets languageCode from it. It shows the nativeLanguageDup ad group,
 * which the first screen enabled and loaded, and reloads it on every start. List taps here only
 * record the position. The image button saves languageCode and starts onboarding, and the icon
 * button acts as back, which exits the task.
 */
package com.talvinia.app.firstopen

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import ads.AdGroupHolder
import binding.ActivityFirstOpenLanguageNewBinding
import com.talvinia.app.monetization.showNativeAd
import com.talvinia.base.language.Language
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import app.language.LanguageBase
import locale.LocaleUpdater

class LanguageFO2Activity : LanguageBase<ActivityFirstOpenLanguageNewBinding>() {

    private val loadingState = MutableStateFlow(false)
    /**
     * Starts at 0 and is replaced in setupViews by the position passed in the intent.
     */
    private var selectedPosition: Int = INITIAL_POSITION

    override fun onBackPressed() {
        super.onBackPressed()
        finishAndRemoveTask()
    }

    override fun onStart() {
        // This is the same API 34 threshold as the first screen; the override runs before
        // super.onStart.
        if (Build.VERSION.SDK_INT > 33)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        else @Suppress("DEPRECATION") overridePendingTransition(0, 0)
        super.onStart()

        loadingState.value = false
        AdGroupHolder.nativeLanguageDup.loadAds(this@LanguageFO2Activity)
    }

    override fun setupViews() {
        // If the extra is missing, the first item is used.
        selectedPosition = intent.getIntExtra(KEY_POSITION_SELECTED, INITIAL_POSITION)
        AdGroupHolder.nativeLanguageDup.let {
            showNativeAd(
                activity = this@LanguageFO2Activity,
                owner = this@LanguageFO2Activity,
                adGroup = it,
                container = binding.frame,
                layout = R.layout.layout_native_ads_language_new,
                loadingState = loadingState,
            )
        }
        initLanguages()
        binding.icon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.image.setOnClickListener {
            // Saves languageCode, which setupViews set from the passed position.
            App.sharePreference.sharedPreferences!!.edit().putString("LANGUAGE", languageCode).apply()
            val savedLanguage = App.sharePreference.getString("LANGUAGE", null)
            LocaleUpdater.setLocale(this, savedLanguage!!)
            OnBoardingFullFragmentActivity.start(this, true)
        }
        val position = selectedPosition
        languageAdapter.run {
            // Mark only the language passed in from the first screen as selected
            for (index in 0 until items.size) {
                items[index].isChecked = index == position
            }
            notifyDataSetChanged()
            // Keeps the adapter's own selection in step with the checked flags. For example,
            // position 3 checks item 3, unchecks every other item and sets languageCode to
            // items[3].locale.
            this.selectedPosition = position
            // The position must be a valid index into items, or this lookup throws.
            languageCode = items[position].locale
            notifyItemChanged(0, itemCount)
        }
    }

    override fun createBinding(): ActivityFirstOpenLanguageNewBinding {
        return ActivityFirstOpenLanguageNewBinding.inflate(layoutInflater)
    }

    override fun onLanguageSelected(language: Language, position: Int) {
        // This method does not call super and only stores the tapped position.
        selectedPosition = position
        Log.e("djt", "setClickView: $position " + languageAdapter.items[selectedPosition].name)
    }

    override fun onLanguageChanged() {
        binding.recyclerView.adapter = languageAdapter
    }

    companion object {
        private const val INITIAL_POSITION = 0
        private const val KEY_POSITION_SELECTED = "KEY_POSITION_SELECTED"

        /**
         * Puts the position under KEY_POSITION_SELECTED, which setupViews reads back.
         */
        fun launch(context: LanguageBase<*>, position: Int) {
            context.startActivity(
                Intent(
                    context, LanguageFO2Activity::class.java
                ).apply {
                    putExtra(KEY_POSITION_SELECTED, position)
                }
            )
        }
    }
}
