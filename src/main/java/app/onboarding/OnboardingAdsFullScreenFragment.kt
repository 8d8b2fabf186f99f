/*
 * Shows a full-screen native ad as one onboarding page. createBinding inflates the layout and
 * checks that every required view exists, including the children of the native-ad template, and
 * throws with the resource name of the first one missing. setupViews sets a back handler that
 * closes the whole task, then hands adState and the target frame to Monetization.loadNative. Each
 * onResume logs a screen_view event and, unless adShown is set, resets adState and loads the ad
 * group again. onResume and onStop set and clear the AppOpenController flag, so it is false while
 * the page is in the foreground.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import ads.AdGroupHolder
import analytics.AnalyticsHolder
import base.BaseFragment
import app.binding.AdShimmerBinding
import app.binding.FragmentOnboardingAdsFullScreenBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.Monetization
import com.bratatro.plantdetect.plantidentifier.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingAdsFullScreenFragment : BaseFragment<FragmentOnboardingAdsFullScreenBinding>() {

    /**
     * Read only in onResume: when true, onResume neither resets adState nor reloads the ad.
     */
    private val adShown = AtomicBoolean(false)
    /**
     * Given to Monetization.loadNative, and set back to false before each reload in onResume.
     */
    private val adState = MutableStateFlow(false)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentOnboardingAdsFullScreenBinding {
        val view = inflater.inflate(R.layout.fragment_onboarding_ads_full_screen, container, false)
        // Every required view is looked up; the first missing one is reported by its resource name
        var id = R.id.fl_adplaceholder
        val flAdplaceholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_adplaceholder)
        if (flAdplaceholder != null) {
            id = R.id.frAds
            val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
            if (frAds != null) {
                id = R.id.frAds_full_screen
                val frAdsFullScreen = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds_full_screen)
                if (frAdsFullScreen != null) {
                    id = R.id.includeNative
                    val includeNative = ViewBindings.findChildViewById<View>(view, R.id.includeNative)
                    if (includeNative != null) {
                        // The result is not kept; only the four frames below go into the binding.
                        AdShimmerBinding.bind(includeNative)
                        id = R.id.includeNative_full_screen
                        val includeNativeFullScreen =
                            ViewBindings.findChildViewById<View>(view, R.id.includeNative_full_screen)
                        if (includeNativeFullScreen != null) {
                            // nativeId is kept apart from id because these children live inside
                            // includeNativeFullScreen, and their names are resolved through its
                            // resources.
                            var nativeId = R.id.ad_app_icon
                            if (ViewBindings.findChildViewById<ImageView>(includeNativeFullScreen, R.id.ad_app_icon) != null) {
                                nativeId = R.id.ad_body
                                if (ViewBindings.findChildViewById<TextView>(includeNativeFullScreen, R.id.ad_body) != null) {
                                    nativeId = R.id.ad_call_to_action
                                    if (ViewBindings.findChildViewById<TextView>(includeNativeFullScreen, R.id.ad_call_to_action) != null) {
                                        nativeId = R.id.ad_headline
                                        if (ViewBindings.findChildViewById<TextView>(includeNativeFullScreen, R.id.ad_headline) != null) {
                                            nativeId = R.id.ad_media
                                            if (ViewBindings.findChildViewById<MediaView>(includeNativeFullScreen, R.id.ad_media) != null) {
                                                nativeId = R.id.ad_unit_content
                                                if (ViewBindings.findChildViewById<RelativeLayout>(includeNativeFullScreen, R.id.ad_unit_content) != null) {
                                                    nativeId = R.id.card_icon
                                                    if (ViewBindings.findChildViewById<CardView>(includeNativeFullScreen, R.id.card_icon) != null) {
                                                        nativeId = R.id.ll_info_ads
                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(includeNativeFullScreen, R.id.ll_info_ads) != null) {
                                                            // An unchecked cast: if the include's root is not a
                                                            // ShimmerFrameLayout, this throws ClassCastException
                                                            // rather than the missing-view error.
                                                            includeNativeFullScreen as ShimmerFrameLayout
                                                            nativeId = R.id.text_ads
                                                            if (ViewBindings.findChildViewById<TextView>(includeNativeFullScreen, R.id.text_ads) != null) {
                                                                // Once every native child is found, checking goes
                                                                // back to the top-level view, so id is used again.
                                                                id = R.id.shimmer_loading
                                                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.shimmer_loading) != null) {
                                                                    // Only the root and three frames are passed in; the
                                                                    // other views are checked for presence but not kept.
                                                                    return FragmentOnboardingAdsFullScreenBinding(
                                                                        view as ConstraintLayout,
                                                                        flAdplaceholder,
                                                                        frAds,
                                                                        frAdsFullScreen
                                                                    )
                                                                }
                                                                // Reached only when shimmer_loading is missing.
                                                                // Every earlier lookup has already succeeded.
                                                                val resourceName = view.resources.getResourceName(id)
                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any native template child is missing. For example, if
                            // ad_body is absent, nativeId is still R.id.ad_body and the message
                            // names it.
                            val resourceName = includeNativeFullScreen.resources.getResourceName(nativeId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
        }
        // Reached when one of the first five top-level lookups fails. For example, if frAds is
        // missing, id is R.id.frAds.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun releaseBinding() {
    }

    override fun setupViews() {
        // The value is read and thrown away. requireArguments still throws IllegalStateException
        // if the fragment has no arguments.
        requireArguments().getInt("on_boarding_position")
        val activity = requireActivity()
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and cannot stack up across view recreations.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            OnBackPressedHandler(activity)
        )

        // The ad is rendered into binding.frameThird with the full-screen template layout. adState
        // is shared so onResume can reset it before reloading.
        Monetization.loadNative(
            this,
            requireActivity(),
            AdGroupHolder.nativeOnboardingFullScreen,
            binding.frameThird,
            R.layout.layout_native_on_boarding_full_screen_new,
            adState,
            0,
            false,
            true
        )
    }

    override fun onResume() {
        super.onResume()

        val fragmentName = OnboardingAdsFullScreenFragment::class.java.simpleName
        val analytics = AnalyticsHolder.firebaseAnalytics
        // If no analytics instance is held, the screen view is skipped and the rest of onResume
        // still runs.
        if (analytics != null) {
            val bundle = Bundle()
            // take(40) caps the value at 40 characters. "OnboardingAdsFullScreenFragment" has 31,
            // so it passes unchanged.
            bundle.putString("screen_name", fragmentName.take(40))
            bundle.putString("screen_class", fragmentName.take(40))
            analytics.logEvent("screen_view", bundle)
        }

        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = false

        // The early return keeps an ad that is already shown from being replaced each time the
        // page resumes.
        if (adShown.get()) return
        // adState is reset before loadAds, so the shared state reads false until the new load
        // reports back.
        adState.value = false
        AdGroupHolder.nativeOnboardingFullScreen.loadAds(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        // Set again whenever the page leaves the foreground, undoing the false set in onResume.
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
    }

    /**
     * Enabled from construction, so back on this page always ends the task instead of returning to
     * an earlier onboarding page.
     */
    class OnBackPressedHandler(private val activity: FragmentActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Finishes the activity and also removes its task from the recent-apps list.
            activity.finishAndRemoveTask()
        }
    }
}
