/*
 * Shows a fixed list of eleven languages, lets the user pick one, and sends the choice on based on
 * where the screen was opened from. The isFromHome extra sets fromHome once, and every later
 * branch reads it. Only then is the native ad requested. Continue then either saves the code under
 * LANGUAGE and reopens HomeActivity, or hands the code to LanguageScreenDupActivity. The adapter's
 * selectedCode is the shared state: row taps write it and Continue reads it. The observed native
 * ad decides whether the ad frame is filled or hidden.
 */
package com.bratatro.plantdetect.plantidentifier.ui.language

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerContentBindingBase
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import extensions.hide
import extensions.setOnDebouncedClick
import kotlinx.coroutines.launch
import languages.LanguageAdapter
import languages.LanguageItem
import app.monetization.NativeAdManager
import ui2.BaseActivity

class LanguageScreenActivity :
    BaseActivity<RecyclerContentBindingBase>(R.layout.activity_language_screen) {
    private lateinit var languageAdapter: LanguageAdapter
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Stays false unless the launching intent carries isFromHome set to true; setupViews sets it
     * before any handler that reads it is wired.
     */
    private var fromHome = false

    override fun setupViews() {
        // A missing "isFromHome" extra counts as false: first open. Then the choice is not saved
        // here; Continue passes it on to LanguageScreenDupActivity.
        if (intent.getBooleanExtra("isFromHome", false)) {
            fromHome = true
        }
        if (fromHome) {
            // The ad load runs in a coroutine tied to this activity's lifecycle, so it is
            // cancelled if the activity is destroyed first; the observer below shows the result
            // whenever it arrives.
            lifecycleScope.launch {
                AdsStorage.loadAdsNativeLanguageScreen(this@LanguageScreenActivity)
            }
        }

        languageAdapter = LanguageAdapter(this)

        binding.tvContinue.setOnDebouncedClick {
            // An empty selectedCode means no language has been chosen yet, so the user stays on
            // this screen with a toast.
            if (languageAdapter.selectedCode.isEmpty()) {
                Toast.makeText(this, getString(R.string.select_language), Toast.LENGTH_SHORT)
                    .show()
            } else {
                if (fromHome) {
                    // Persist the chosen language and restart the home screen with it
                    App.sharePreference.sharedPreferences!!.edit()
                        .putString("LANGUAGE", languageAdapter.selectedCode).apply()
                    finish()
                    startActivity(Intent(this, HomeActivity::class.java))

                } else {
                    // On first open the second language screen confirms the choice.
                    startActivity(Intent(this, LanguageScreenDupActivity::class.java).putExtra("code", languageAdapter.selectedCode))
                }
                finish()
            }
        }

        // Observation is bound to this activity's lifecycle; a non-null ad is drawn into
        // frameLayout with the shimmer container passed along, while null hides the frame.
        AdsStorage.nativeAdLanguageScreen.observe(this) { nativeAd ->
            if (nativeAd != null) {
                NativeAdManager.populateNativeAdView(
                    this,
                    nativeAd,
                    binding.frameLayout,
                    binding.adsShimmer.shimmerContainer
                )
            } else {
                binding.frameLayout.hide()
            }
        }
        binding.ivBack.setOnDebouncedClick {
            finish()
        }
        // Rows with an empty code are ignored; otherwise the tapped code replaces the previous one
        // and every row is rebound so each can reflect the new selection.
        languageAdapter.itemClickListener = { _, entity ->
            if (entity.languageCode.isNotEmpty()) {
                languageAdapter.selectedCode = entity.languageCode
                languageAdapter.notifyDataSetChanged()
            }
        }
        // Labels come from string resources, so they follow the app's current locale; the list
        // order here is the display order.
        languageAdapter.setNewData(
            arrayListOf(
                LanguageItem(R.drawable.ic_english, getString(R.string.language_english), "en"),
                LanguageItem(R.drawable.flag_fr_france, getString(R.string.language_france), "fr"),
                LanguageItem(R.drawable.flag_it_italian, getString(R.string.language_italian_it), "it"),
                LanguageItem(R.drawable.flag_es_spain, getString(R.string.language_spain), "es"),
                LanguageItem(R.drawable.ic_flag_hindi, getString(R.string.language_hindi), "hi"),
                LanguageItem(R.drawable.flag_pt_portugal, getString(R.string.language_portugal), "pt"),
                LanguageItem(R.drawable.ic_indo, getString(R.string.language_indo), "in"),
                LanguageItem(R.drawable.flag_ru_russia, getString(R.string.language_russian), "ru"),
                LanguageItem(R.drawable.flag_de_germany, getString(R.string.language_germany), "de"),
                LanguageItem(R.drawable.ic_romania, getString(R.string.language_romania), "ro"),
                LanguageItem(R.drawable.ic_korean, getString(R.string.language_korean), "ko")
            )
        )
        // The adapter is attached last, after its data and click listener are in place.
        binding.recyclerView.adapter = languageAdapter
    }
}
