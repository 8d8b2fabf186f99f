/*
 * Second language screen on the first-open path: it preselects the code passed from the first
 * screen, lets the user change it among six languages, and on Continue stores it and moves to
 * IntroActivity. Before that, a flag kept in the remote_config preferences decides whether a
 * native ad is requested. The ad arrives through an observed value that either fills the ad frame
 * or hides it.
 */
package com.bratatro.plantdetect.plantidentifier.ui.language

import android.content.Context
import android.content.Intent
import app.ads4.SharedPrefsHelper
import app.ads4.SlotCNativeAdCallback
import app.binding.LanguageSelectionBindingBase
import com.facebook.shimmer.ShimmerFrameLayout
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.intro.IntroActivity
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import extensions.hide
import extensions.setOnDebouncedClick
import languages.LanguageAdapter
import languages.LanguageItem
import app.monetization.NativeAdManager
import remoteconfig.RemoteConfigFlags
import ui2.BaseActivity

class LanguageScreenDupActivity :
    BaseActivity<LanguageSelectionBindingBase>(R.layout.activity_language_screen_dup) {
    private lateinit var languageAdapter: LanguageAdapter
    companion object {
        const val defaultIndex = 0
    }

    override fun setupViews() {

        // The elvis turns a null from getString into an empty string, so parseFlag always receives
        // non-null text.
        if (RemoteConfigFlags.parseFlag(getSharedPreferences(
                "remote_config",
                Context.MODE_PRIVATE
            ).getString("is_load_native_intro_1", "")?:"",true)) {
            NativeAdManager.getInstance()
                .loadNativeAd(this, "null", SlotCNativeAdCallback())
        } else {
            // With the flag off, no ad is requested and the stored secondary native ad is cleared.
            AdsStorage.nativeAdSecondary.value =  null
        }

        AdsStorage.nativeAdLanguageScreenDup.observe(this) { nativeAd ->
            if (nativeAd != null) {
                NativeAdManager.populateNativeAdView(
                    this,
                    nativeAd,
                    binding.frameLayout,
                    binding.frameLayout.findViewById<ShimmerFrameLayout>(R.id.includeNative)
                )
            } else {
                binding.frameLayout.hide()
            }
        }

        // Null when the extra is absent; the toString call below then yields the text "null" as
        // the preselected code.
        val langCode = intent.getStringExtra("code")
        languageAdapter = LanguageAdapter(this)

        binding.tvContinue.setOnDebouncedClick {
            // Saves whatever selectedCode holds under LANGUAGE, then finishes so Back from
            // IntroActivity does not return here.
            SharedPrefsHelper.putValue(languageAdapter.selectedCode, "LANGUAGE")
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        }

        languageAdapter.apply {
            // Preselects the code from the first screen before the data is set, so the passed
            // choice shows as soon as rows are bound.
            selectedCode = langCode.toString()
            notifyDataSetChanged()
            itemClickListener = { _, entity ->
                if (entity.languageCode != selectedCode) {
                    selectedCode = entity.languageCode
                    notifyDataSetChanged()
                }
            }
            // Labels here are fixed English text rather than string resources, so they do not
            // follow the locale.
            setNewData(
                arrayListOf(
                    LanguageItem(R.drawable.ic_english, "English", "en"),
                    LanguageItem(R.drawable.ic_flag_hindi, "Hindi", "hi"),
                    LanguageItem(R.drawable.ic_flag_portugal, "Portuguese", "pt"),
                    LanguageItem(R.drawable.ic_spanish, "Spanish", "es"),
                    LanguageItem(R.drawable.ic_indo, "Indonesian", "in"),
                    LanguageItem(R.drawable.ic_korean, "Korean", "ko")
                )
            )
        }


        binding.recyclerView.adapter = languageAdapter
    }
}
