/*
 * Shows one onboarding page whose content is chosen by a position stored in its arguments: title,
 * description, image, the page-dot drawable and which native ad group it uses. createBinding
 * builds the view binding by hand, and setupViews then reads the position before any other step,
 * because getAdGroup and onResume branch on that field. The dot drawable depends on live
 * connectivity plus a stored flag, and the next button hands control to the pager's listener. Each
 * resume resets adShownState, which is shared with the ad loader, re-enables the page's ad group
 * from stored flags, loads it and logs a screen view.
 */
package app.onboarding

import ads.AdGroupHolder
import analytics.AnalyticsHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.bumptech.glide.Glide
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.WrapAdsResume
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import com.bratatro.plantdetect.plantidentifier.R
import remoteconfig.parseFlag
import app.binding.AdShimmerBinding
import app.binding.OnboardingFullBinding
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fragment for displaying individual onboarding items with ads integration.
 *
 * This fragment handles:
 * - Displaying onboarding content (title, description, image)
 * - Loading and displaying native ads based on position
 * - Managing ad lifecycle states
 * - Handling next button navigation
 *
 * Usage:
 * ```
 * // Create fragment for first onboarding item
 * OnboardingFullFragment.newInstance(0)
 * ```
 */
class OnboardingFullFragment : BaseFragment<OnboardingFullBinding>() {

    /** Position in the onboarding sequence (0-based index) */
    private var position: Int = DEFAULT_POSITION

    /** Listener set by the pager adapter */
    var listener: AdCompletionListener? = null

    /** State flag passed to the native ad loader; reset on resume */
    private val adShownState = MutableStateFlow(false)

    /**
     * Companion object for Fragment creation.
     */
    companion object {
        /** Default position when none is specified */
        private const val DEFAULT_POSITION = 0

        // Key written only by newInstance and read back in setupViews; the adapter's ad page is
        // given a different key, so this one is never set there.
        private const val ARG_POSITION = "on_boarding_position_1"

        /**
         * Creates a new instance of OnboardingFullFragment.
         * @param position Position in the onboarding sequence
         * @return Configured fragment instance
         */
        fun newInstance(position: Int): OnboardingFullFragment {
            // The position travels in the arguments Bundle rather than a field, so a fragment the
            // framework re-creates from its arguments still knows its page.
            return OnboardingFullFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }

    /**
     * Each child is looked up in a fixed order, and missingId is moved to the id about to be
     * checked, so the first absent view stops the nesting and is named in the exception. For
     * example, if dot and fl_adplaceholder exist but frAds does not, the message carries the
     * resource name of frAds.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingFullBinding {
        val view = inflater.inflate(R.layout.fragment_onboarding_full_fragment, container, false)
        // Bind all required child views; the last looked-up id names the missing view
        var missingId = R.id.dot
        val dot = ViewBindings.findChildViewById<View>(view, R.id.dot) as ImageView?
        if (dot != null) {
            missingId = R.id.fl_adplaceholder
            val flAdplaceholder = ViewBindings.findChildViewById<View>(view, R.id.fl_adplaceholder) as FrameLayout?
            if (flAdplaceholder != null) {
                missingId = R.id.frAds
                val frAds = ViewBindings.findChildViewById<View>(view, R.id.frAds) as FrameLayout?
                if (frAds != null) {
                    missingId = R.id.img_onboarding
                    val imgOnboarding = ViewBindings.findChildViewById<View>(view, R.id.img_onboarding) as ImageView?
                    if (imgOnboarding != null) {
                        missingId = R.id.includeNative
                        val includeNative = ViewBindings.findChildViewById<View>(view, R.id.includeNative)
                        if (includeNative != null) {
                            AdShimmerBinding.bind(includeNative)
                            missingId = R.id.shimmer_loading
                            // shimmer_loading only has to exist; it is not passed into
                            // OnboardingFullBinding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.shimmer_loading) as LinearLayout? != null) {
                                missingId = R.id.tv_des_onboard
                                val tvDesOnboard = ViewBindings.findChildViewById<View>(view, R.id.tv_des_onboard) as TextView?
                                if (tvDesOnboard != null) {
                                    missingId = R.id.tv_next
                                    val tvNext = ViewBindings.findChildViewById<View>(view, R.id.tv_next) as TextView?
                                    if (tvNext != null) {
                                        missingId = R.id.tv_swipe_hint
                                        // tv_swipe_hint is likewise only required to be present.
                                        if (ViewBindings.findChildViewById<View>(view, R.id.tv_swipe_hint) as TextView? != null) {
                                            missingId = R.id.tv_title_onboard
                                            val tvTitleOnboard =
                                                ViewBindings.findChildViewById<View>(view, R.id.tv_title_onboard) as TextView?
                                            if (tvTitleOnboard != null) {
                                                // The cast requires the layout root to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here instead of the
                                                // missing-view error.
                                                return OnboardingFullBinding(
                                                    view as ConstraintLayout, dot, flAdplaceholder, frAds,
                                                    imgOnboarding, tvDesOnboard, tvNext, tvTitleOnboard
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // requireArguments throws if the fragment has no arguments, and getInt gives 0 when the
        // key is absent, so such a page falls back to the first page's content and ad group.
        position = requireArguments().getInt(ARG_POSITION)
        
        // Handle back press - exit app on the onboarding intro screens
        val activity = requireActivity()
        // Tied to viewLifecycleOwner, so the callback is removed when this page's view is
        // destroyed; while several pages are alive, each has added its own callback, and each one
        // finishes the task.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(activity))
        
        // Only the position-1 page preloads nativeOnboardingFullScreen, the group whose remote key
        // also picks the dot pattern below.
        if (position == 1) {
            // Only the position-1 page starts this load, so the group is requested while the user
            // is still one page ahead of where the adapter may insert the full-screen ad page.
            AdGroupHolder.nativeOnboardingFullScreen.loadAds(requireActivity())
        }
        
        // The tint is applied once, before the position branch sets the drawable, and stays on the
        // ImageView for whichever dot drawable is set later.
        binding.dot.setColorFilter(
            ContextCompat.getColor(requireContext(), com.ironsource.sdk.mediation.R.color.white)
        )

        // Configure UI components for the current position
        when (position) {
            // Each position repeats the same check. The _4 drawable is used only when the active
            // network reports internet capability and the flag stored under
            // nativeOnboardingFullScreen.remoteKey parses as true; the _3 drawable is used
            // otherwise.
            0 -> {
                binding.tvTitleOnboard.text = requireContext().getString(R.string.title_intro_1)
                binding.tvDesOnboard.text = requireContext().getString(R.string.content_intro_1)
                Glide.with(requireContext()).load(R.drawable.intro1).into(binding.imgOnboarding)
                
                // Determine dot pattern based on network and remote config flag
                val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, getNetworkCapabilities returns null, the safe call
                // yields null, and `== true` is false, so the page gets dot_1_3 without reading
                // the stored flag.
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                val dots: Drawable? = when {
                    // getString falls back to an empty string when the key was never stored, and
                    // parseFlag is handed default = true for that case, so an online device with
                    // no stored value gets the _4 pattern.
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                    requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE).getString(
                        AdGroupHolder.nativeOnboardingFullScreen.remoteKey, "").orEmpty().parseFlag(default = true) -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.dot_1_4)
                    }
                    else -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.dot_1_3)
                    }
                }
                binding.dot.setImageDrawable(dots)
            }

            1 -> {
                binding.tvTitleOnboard.text = requireContext().getString(R.string.title_intro_2)
                binding.tvDesOnboard.text = requireContext().getString(R.string.content_intro_2)
                Glide.with(requireContext()).load(R.drawable.intro2).into(binding.imgOnboarding)
                
                // Determine dot pattern based on network and remote config flag
                val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                val dots: Drawable? = when {
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                    requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE).getString(
                        AdGroupHolder.nativeOnboardingFullScreen.remoteKey, "").orEmpty().parseFlag(default = true) -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.dot_2_4)
                    }
                    else -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.dot_2_3)
                    }
                }
                binding.dot.setImageDrawable(dots)
            }

            // Position 2 is the last content page: it appears at pager index 2 with three pages or
            // index 3 with four, and its drawables dot_3_3 and dot_4_4 are named to match those
            // two layouts.
            2 -> {
                binding.tvTitleOnboard.text = requireContext().getString(R.string.title_intro_3)
                binding.tvDesOnboard.text = requireContext().getString(R.string.content_intro_3)
                Glide.with(requireContext()).load(R.drawable.intro3).into(binding.imgOnboarding)
                
                // Determine dot pattern based on network and remote config flag
                val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                val dots: Drawable? = when {
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                    requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE).getString(
                        AdGroupHolder.nativeOnboardingFullScreen.remoteKey, "").orEmpty().parseFlag(default = true) -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.dot_4_4)
                    }
                    else -> {
                        ContextCompat.getDrawable(requireContext(), R.drawable.dot_3_3)
                    }
                }
                binding.dot.setImageDrawable(dots)
            }
        }
        // Set up click listener for next button
        binding.tvNext.setOnClickListener {
            // The last content position (2) finishes onboarding, whether it is shown at pager index
            // 2 or 3; the others go to the next page. Nothing happens while listener is null.
            listener?.run { if (position == 2) onComplete() else onNext() }
        }

        // Runs on every setupViews call, after the position is known, so getAdGroup picks this
        // page's group; the shared adShownState is the same flow that onResume sets back to false.
        Monetization.loadNativeAd(
            this,
            requireActivity(),
            getAdGroup(),
            binding.frAds,
            R.layout.native_ads_onboarding2,
            adShownState
        )
    }


    /**
     * Gets the appropriate ad group for the current position.
     * @return NativeAdGroup configured for this position
     */
    private fun getAdGroup(): NativeAdGroup = when (position) {
        // Positions 0, 1 and 2 map to the intro groups 1, 2 and 3. Any other value falls back to
        // nativeIntro1, the same group used for position 0.
        0 -> AdGroupHolder.nativeIntro1
        1 -> AdGroupHolder.nativeIntro2
        2 -> AdGroupHolder.nativeIntro3
        else -> AdGroupHolder.nativeIntro1
    }

    /**
     * Called when the fragment becomes visible.
     * Loads appropriate ads based on position.
     */
    override fun onResume() {
        // adShownState is set back to false before the group is re-enabled and reloaded, so every
        // return to this page starts with the flag cleared.
        super.onResume()
        adShownState.value = false
        
        // Load appropriate ads based on position with remote config flags
        when (position) {
            // Each branch reads two keys whose numeric suffix is the position plus one, for
            // example "native_onboarding_2floor_2" and "is_load_native_intro_2" for position 1.
            // When Monetization.adsEnabled is false, both arguments are false and the stored
            // values are not read at all.
            1 -> {
                getAdGroup().setEnabled(
                    Monetization.adsEnabled && requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE
                    ).getString(
                        "native_onboarding_2floor_2", ""
                    ).orEmpty().parseFlag(default = true),
                    Monetization.adsEnabled && requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE
                    ).getString(
                        "is_load_native_intro_2", ""
                    ).orEmpty().parseFlag(default = true),
                )
            }
                
            2 -> {
                getAdGroup().setEnabled(
                    Monetization.adsEnabled && requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE
                    ).getString(
                        "native_onboarding_2floor_3", ""
                    ).orEmpty().parseFlag(default = true),
                    Monetization.adsEnabled && requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE
                    ).getString(
                        "is_load_native_intro_3", ""
                    ).orEmpty().parseFlag(default = true),
                )
            }
            else -> {
                // The else branch serves position 0 and any unexpected position, matching the
                // nativeIntro1 fallback in getAdGroup.
                getAdGroup().setEnabled(
                    Monetization.adsEnabled && requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE
                    ).getString(
                        "native_onboarding_2floor_1", ""
                    ).orEmpty().parseFlag(default = true),
                    Monetization.adsEnabled && requireContext().getSharedPreferences(
                        "remote_config", Context.MODE_PRIVATE
                    ).getString(
                        "is_load_native_intro_1", ""
                    ).orEmpty().parseFlag(default = true),
                )
            }
        }
        
        // setEnabled runs first, so this load happens with the flags read during this resume
        // rather than an earlier one.
        getAdGroup().loadAds(requireActivity())
        // This is copied on every resume, so AppOpenController follows WrapAdsResume's current
        // setting while onboarding pages are in front.
        AppOpenController.enableAdOpenResume = WrapAdsResume.instance.isEnableResume
        
        // The simple class name is "OnboardingFullFragment", which has 22 characters, so take(40)
        // leaves it unchanged; the cap only affects names longer than 40.
        val currentFragment = OnboardingFullFragment::class.java.simpleName
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        // If no analytics instance is held, the screen view is skipped and the resume continues
        // without an error.
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            bundle.putString("screen_name", currentFragment.take(40))
            bundle.putString("screen_class", currentFragment.take(40))
            firebaseAnalytics.logEvent("screen_view", bundle)
        }
    }
}
