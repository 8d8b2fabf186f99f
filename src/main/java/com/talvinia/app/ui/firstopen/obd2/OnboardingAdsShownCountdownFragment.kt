/*
 * Shows a full-screen native ad during onboarding and keeps the user on it for a countdown.
 * initView asks Monetization to place the ad in adContainer and starts two collectors on the ad
 * group's status. On Shown, one collector tints the call-to-action button and the other starts the
 * countdown on the main-thread handler. When the count runs out, the close button appears and asks
 * the activity for the next onboarding screen.
 */
package com.talvinia.app.ui.firstopen.obd2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsHolder as Analytics
import ads.AdGroups
import adholder.AdHolder
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.enums.AdStatus
import com.meltatec.firstopen.obd2.OnBoardingFullFragmentActivity as OnBoardingActivity
import databinding.FragmentOnboardingAdsBinding
import base.BaseOnboardingFragment
import extensions.show
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import android.content.res.ColorStateList
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Onboarding page that shows a full-screen native ad. The close button appears only after a
 * countdown that starts once the ad is shown.
 */
class OnboardingAdsShownCountdownFragment :
    BaseOnboardingFragment<FragmentOnboardingAdsBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingAdsBinding {
        return FragmentOnboardingAdsBinding.inflate(inflater, container, false)
    }

    private var adHolder: AdHolder? = null
    /**
     * Read from the arguments in initView and handed back to the activity when the close button is
     * tapped.
     */
    private var boardingPosition: Int = DEFAULT_POSITION
    private var screenViewLogged = false

    /**
     * Counted down in place and never reset. After the first post, 6, 5, 4, 3, 2 and 1 appear a
     * second apart, and the close button shows about 6 seconds in.
     */
    private var countdownSeconds: Long = 6
    /**
     * Bound to the main looper, so the countdown touches views on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val adShown = AtomicBoolean(false)
    /**
     * Passed to Monetization.loadNative, and onResume resets it to false before each reload.
     */
    private val adStatusFlow = MutableStateFlow<Boolean>(false)


    override fun initView() {
        // requireArguments() throws if no arguments were set. A missing key reads as 0.
        boardingPosition = requireArguments().getInt("on_boarding_position")
        // Chặn Back khi đang ở màn full
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(requireActivity())
        )

        // Hands over this fragment, the activity, the ad group, the container and layout to fill,
        // and adStatusFlow.
        Monetization.loadNative(
            this,
            requireActivity(),
            AdGroups.nativeOnboardingFullScreen,
            binding.adContainer,
            R.layout.layout_native_on_boarding_full_screen_new,
            adStatusFlow,
            0,
            false,
            true,
        )
        // The CTA tint comes from the "cta_color" config value. Surrounding whitespace is trimmed
        // because Color.parseColor throws on text it cannot parse.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in viewLifecycleOwner's scope stops when the view is destroyed, and each
            // Shown emission tints the button again.
            AdGroups.nativeOnboardingFullScreen.statusFlow.collect { status ->
                if (status == AdStatus.Shown){
                    withContext(Dispatchers.Main){
                        // ad_call_to_action must be in the ad layout by now. A config value
                        // parseColor cannot read, such as 014946 without its #, makes it throw.
                        binding.adContainer.findViewById<TextView>(R.id.ad_call_to_action).backgroundTintList =
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    App.remoteConfig.getString("cta_color", "#014946").toString().trim()
                                )
                            )
                    }
                }
            }
        }
        // Every Shown emission posts the countdown, so the close button stays hidden until it runs
        // out.
        viewLifecycleOwner.lifecycleScope.launch {
            // A separate coroutine is needed because collecting a state flow never returns on its
            // own.
            AdGroups.nativeOnboardingFullScreen.statusFlow.collect { status ->
                if (status == AdStatus.Shown) {
                    Log.e("dcmm", " OBD full ")
                    // Posted rather than run inline, so the first tick runs on the handler's
                    // looper after the current work.
                    handler.post(countdownRunnable)
                }
            }
        }
        // The cast requires the host activity to be OnBoardingActivity.
        binding.ivClose.setOnClickListener {
            (requireActivity() as OnBoardingActivity).showNextScreen(
                boardingPosition
            )
        }
    }

    override fun onViewReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A countdown still pending would touch the destroyed view.
        handler.removeCallbacks(countdownRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged at most once per fragment instance, not on every resume.
        if (!screenViewLogged) {
            val screenName = "OnboardingAdsFullScreenFragment"
            // With no analytics instance nothing is logged, but screenViewLogged is still set
            // below, so the event is not tried again.
            Analytics.firebaseAnalytics?.let { firebaseAnalytics ->
                val bundle = Bundle()
                // take(40) caps both values at 40 characters, and this 31-character name passes
                // whole.
                bundle.putString("screen_name", screenName.take(40))
                bundle.putString("screen_class", screenName.take(40))
                firebaseAnalytics.logEvent("screen_view", bundle)
            }
            screenViewLogged = true
        }
        // Paired with onStop: a return from this page, say after an ad click, shows no app-open ad.
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = false
        // The ad is preloaded again on each resume until adShown is set.
        if (!adShown.get()) {
            adStatusFlow.value = false // Đảm bảo trạng thái ban đầu là false
            AdGroups.nativeOnboardingFullScreen.loadAds(requireActivity())
        }
    }

    override fun onStop() {
        super.onStop()
        // Set on every stop, whatever the reason, and cleared only by the next onResume.
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
    }

    // Counts down once per second, then shows the close button
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Each tick shows the current number and schedules the next tick a second later. At
            // zero, the else branch ends the chain.
            if (countdownSeconds > 0) {
                binding.tvCountDown.show()
                binding.tvCountDown.text = countdownSeconds.toString()
                countdownSeconds--
                handler.postDelayed(this, 1000)
            } else {
                binding.tvCountDown.visibility = View.INVISIBLE
                binding.ivClose.show()
                // Removing this also drops any second pending copy, such as one posted by another
                // Shown emission.
                handler.removeCallbacks(this)
            }
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Enabled from the start and registered with viewLifecycleOwner, so Back is intercepted only
     * while this page's view exists.
     */
    private class BackPressCallback(
        private val activity: FragmentActivity
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Finish cả task
            activity.finishAndRemoveTask()
        }
    }
}
