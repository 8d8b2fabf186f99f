/*
 * First screen of the first-open language flow: it lists languages, shows a native ad in
 * binding.frame and prepares a second ad group for the next screen. Tapping a language that is not
 * already the adapter's selection opens LanguageFO2Activity with that position and closes this
 * screen. The icon and image buttons either save the chosen language and start onboarding, or
 * briefly show a hint if nothing is selected. Both ad groups are enabled from flags cached in the
 * "remote_config" preferences and then loaded.
 */
package com.talvinia.app.firstopen

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import ads.AdGroupHolder
import analytics.AnalyticsHolder
import binding.ActivityFirstOpenLanguageNewBinding
import com.talvinia.app.monetization.showNativeAd
import com.talvinia.base.language.Language
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity
import remoteconfig.RemoteConfigFlags
import kotlinx.coroutines.flow.MutableStateFlow
import app.language.LanguageBase
import locale.LocaleUpdater

class LanguageFO1Activity : LanguageBase<ActivityFirstOpenLanguageNewBinding>() {

    /**
     * Main-thread handler that runs messageRunnable after the hint delay.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Shared with showNativeAd; reset to false on every onStart before the ads reload.
     */
    private val loadingState = MutableStateFlow(false)

    // Hides the "pick a language" hint again after it was shown
    private val messageRunnable = Runnable {
        binding.tvMessage.visibility = View.GONE
    }

    private fun saveLanguageAndContinue(activity: LanguageBase<*>) {
        // A negative selectedPosition means no language is chosen, so the hint is shown and hidden
        // again 2000 ms later.
        if (languageAdapter.selectedPosition < 0) {
            binding.tvMessage.apply {
                visibility = View.VISIBLE
            }
            uiHandler.postDelayed(messageRunnable, 2000)
        } else {
            // The locale is applied from the value read back under the same "LANGUAGE" key that
            // was just written.
            App.sharePreference.sharedPreferences!!.edit().putString("LANGUAGE", languageCode).apply()
            val savedLanguage = App.sharePreference.getString("LANGUAGE", null)
            LocaleUpdater.setLocale(activity, savedLanguage!!)
            OnBoardingFullFragmentActivity.start(activity, true)
        }
    }

    override fun onBackPressed() {
        // Back also finishes the whole task, so leaving this screen exits the app's task instead
        // of returning to an earlier one.
        super.onBackPressed()
        finishAndRemoveTask()
    }

    override fun onStart() {
        super.onStart()
        loadingState.value = false
        AdGroupHolder.nativeLanguage.loadAds(this@LanguageFO1Activity)
    }

    override fun setupViews() {
        // Two flags are passed in this order: first the one under the "_high" key, then the plain
        // key, each parsed with true as the second argument.
        AdGroupHolder.nativeLanguage.apply {
            // Flags come from the remote config values cached in shared preferences
            setEnabled(
                *booleanArrayOf(
                    RemoteConfigFlags.parseFlag(
                        this@LanguageFO1Activity.getSharedPreferences("remote_config", 0)
                            .getString("is_load_native_language_high", "") ?: "",
                        true
                    ),
                    RemoteConfigFlags.parseFlag(
                        this@LanguageFO1Activity.getSharedPreferences("remote_config", 0)
                            .getString("is_load_native_language", "") ?: "",
                        true
                    )
                )
            )
            loadAds(this@LanguageFO1Activity)
        }.also {
            showNativeAd(
                activity = this@LanguageFO1Activity,
                owner = this@LanguageFO1Activity,
                adGroup = it,
                container = binding.frame,
                layout = R.layout.layout_native_ads_language_new,
                loadingState = loadingState,
            )
        }
        // List setup runs after the ad is wired, and the buttons are bound after that.
        initLanguages()
        binding.icon.setOnClickListener {
            saveLanguageAndContinue(this@LanguageFO1Activity)
        }
        binding.image.setOnClickListener {
            saveLanguageAndContinue(this@LanguageFO1Activity)
        }
        // LanguageFO2Activity shows and reloads this group but never calls setEnabled on it, so
        // its enabled flags come only from this setup.
        AdGroupHolder.nativeLanguageDup.apply {
            setEnabled(
                *booleanArrayOf(
                    RemoteConfigFlags.parseFlag(
                        this@LanguageFO1Activity.getSharedPreferences("remote_config", 0)
                            .getString("is_load_native_language_dup_high", "") ?: "",
                        true
                    ),
                    RemoteConfigFlags.parseFlag(
                        this@LanguageFO1Activity.getSharedPreferences("remote_config", 0)
                            .getString("is_load_native_language_dup", "") ?: "",
                        true
                    )
                )
            )
            loadAds(this@LanguageFO1Activity)
        }
    }

    override fun createBinding(): ActivityFirstOpenLanguageNewBinding {
        return ActivityFirstOpenLanguageNewBinding.inflate(layoutInflater)
    }

    override fun onLanguageSelected(language: Language, position: Int) {
        super.onLanguageSelected(language, position)
        // Tapping the language that is already selected keeps the user here; any other tap moves
        // to the second screen with that position.
        if (languageAdapter.selectedPosition == position) return
        AnalyticsHolder.tracker.trackScreen(this)
        AnalyticsHolder.trackLanguageSelected()
        LanguageFO2Activity.launch(this, position)
        // API 34+ uses overrideActivityTransition and older versions use the deprecated call;
        // passing 0 for both animations makes the switch appear instant.
        if (Build.VERSION.SDK_INT >= 34)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        else @Suppress("DEPRECATION") (overridePendingTransition(0, 0))
        // Finishing here means back from the second screen cannot return to this one.
        finish()
    }

    override fun onLanguageChanged() {
        binding.recyclerView.adapter = languageAdapter
    }
}
