/*
 * Shows one onboarding page holding a full-screen native ad. It wires back-press handling, ad
 * loading and a countdown that reveals a close button. initView starts the native ad load and
 * collects the ad's status to tint its call-to-action once shown. It also observes the activity's
 * current page to run the countdown. onResume logs a screen view once per fragment instance and
 * requests the ad load. onResume and onStop toggle the app-open-on-resume flag.
 */
package com.talvinia.app.ui.firstopen.obd2

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.enums.AdStatus
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.atomic.AtomicBoolean

import ads.AdGroups
import analytics.AnalyticsHolder as AnalyticsLogger
import base.BaseOnboardingFragment as BaseFragment
import databinding.FragmentOnboardingAdsBinding
import extensions.hide
import extensions.show
import helper.AdHelper

class OnboardingAdsFullScreenFragment : BaseFragment<FragmentOnboardingAdsBinding>() {
    private var position = DEFAULT_POSITION
    private var adHelper: AdHelper? = null
    /**
     * Set after the first logged resume, so later resumes of the same instance log no second
     * SCREEN_VIEW.
     */
    private var screenViewLogged = false
    private val adRequested = AtomicBoolean(false)
    /**
     * Handed to loadNative and reset to false in onResume just before loadAds is requested.
     */
    private val adLoadingState = MutableStateFlow(false)
    /**
     * A fragment field, so it outlives view recreation. A countdown cancelled with its view leaves
     * it true, and the countdown starts again from 6.
     */
    private var countDownActive = true
    private var countDownJob: Job? = null


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingAdsBinding {
        return FragmentOnboardingAdsBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewReady() {

    }

    override fun initView() {
        // requireArguments throws if the fragment has no arguments. getInt yields 0 when the key
        // is absent.
        this.position = requireArguments().getInt("on_boarding_position")
        val activity = requireActivity()
        // Registered with the view lifecycle, so it is removed when the view is destroyed. Back
        // ends the task instead of moving to an earlier page.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.finishAndRemoveTask()
                }
            })
        Monetization.loadNative(
            this@OnboardingAdsFullScreenFragment,
            requireActivity(),
            AdGroups.nativeOnboardingFullScreen,
            binding.nativeAdContainer,
            R.layout.layout_native_on_boarding_full_screen_new,
            adLoadingState,
            0,
            false,
            true,
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts until the view lifecycle scope is cancelled, so every Shown
            // emission re-applies the tint.
            AdGroups.nativeOnboardingFullScreen.statusFlow.collect {
                if (it == AdStatus.Shown) {
                    withContext(Dispatchers.Main) {
                        val ctaButton = binding.nativeAdContainer.findViewById<TextView>(R.id.ad_call_to_action)
                        // The remote value, or the default, goes to Color.parseColor, which throws
                        // IllegalArgumentException on a string it can't parse.
                        val ctaColor =
                            App.remoteConfig.getString("cta_color", "#014946")
                        ctaButton.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(ctaColor.toString().trim()))
                    }
                }
            }

        }
        // The countdown runs only on page 2 while countDownActive is still true and no countdown
        // is running yet. That flag is cleared only after the close button is shown.
        OnBoardingFullFragmentActivity.currentPosition.observe(viewLifecycleOwner) {
            if (it == 2) {
                // The isActive check keeps a repeated emission of page 2 from starting a second
                // countdown while one is running.
                if (countDownActive && countDownJob?.isActive != true) {
                    // Worked trace: wait 1s, show 6, then 5 through 0 one second apart, and break
                    // when time reaches -1. The close button appears about 7s after page 2 becomes
                    // current.
                    countDownJob = viewLifecycleOwner.lifecycleScope.launch {
                        var time = 6
                        delay(1000)
                        while (true) {
                            withContext(Dispatchers.Main) {
                                binding.tvCountDown.text = String.format("$time")
                            }
                            time--
                            if (time < 0) break
                            delay(1000)
                        }
                        binding.ivClose.show() // X button
                        binding.tvCountDown.hide() // Count Down
                        countDownActive = false
                    }
                }
            }
        }
        binding.ivClose.setOnClickListener {

        }
    }


    override fun onResume() {
        super.onResume()
        if (!screenViewLogged) {
            AnalyticsLogger.firebaseAnalytics?.apply {
                val bundle = Bundle()
                // Both parameters get the class's simple name, capped at 40 characters.
                val name = OnboardingAdsFullScreenFragment::class.java.simpleName
                bundle.putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    name.take(40)
                )
                bundle.putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    name.take(40)
                )
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
            screenViewLogged = true
        }
        // Paired with onStop: a return from this page, say after an ad click, shows no app-open ad.
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = false
        // While adRequested is false, each resume clears the loading state and asks the ad group
        // to load again.
        if (!adRequested.get()) {
            adLoadingState.value = false
            AdGroups.nativeOnboardingFullScreen.loadAds(requireActivity())
        }
    }

    override fun onStop() {
        super.onStop()
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

}
