/*
 * Gates and displays banner and native ads for a lifecycle owner. The screen-facing wrappers all
 * lead to showBannerAd or showNativeAd, which start a load and then collect the unit's or group's
 * status while the owner is resumed. Each status goes to showBannerForStatus or
 * showNativeAdForStatus along with the container and a populated flag. Destroy observers detach
 * the banner or reset shown native units. Process-wide counters track touches and per-unit
 * impressions.
 */
package com.talvinia.app.monetization

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.purchase.PurchaseManager
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import com.bratatro.plantdetect.plantidentifier.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AdLog

object Monetization {
    /**
     * Reads the subscription at call time as well as adsEnabled, so a purchase made after startup
     * turns ads off here.
     */
    fun canShowAds(): Boolean = !PurchaseManager.getInstance().isSubscribed &&
            adsEnabled
    const val thresholdLarge: Int = 1_000_000
    const val thresholdSmall: Int = 1_000
    /**
     * Read once when Monetization is first initialized, so later subscription changes update
     * neither this nor isAdEnabled.
     */
    val adsEnabled = PurchaseManager.getInstance().isSubscribed.not()
    val isAdEnabled get() = adsEnabled

    /** Banner clicks, and impressions per ad unit id, in this process. */
    var touchCount = 0
    /**
     * Keyed by ad unit id, and a missing key counts as zero, so two increaseCount("x") calls leave
     * 2 under "x".
     */
    val impressionCounts = HashMap<String, Int>()

    fun increaseTouchCount() {
        touchCount++
    }

    fun increaseCount(adUnitId: String) {
        impressionCounts[adUnitId] = (impressionCounts[adUnitId] ?: 0) + 1
    }
    @JvmStatic
    fun LifecycleOwner.showBannerAd(
        context: Context,
        adUnit: BannerAdUnit,
        layout: FrameLayout?,
        bannerPopulatedFlow: MutableStateFlow<Boolean>
    ) {
        // With no container, nothing is loaded or observed.
        layout ?: return
        try {
            BannerAdUnit.loadBanner(adUnit, context.applicationContext)

            // Each status is handled only while the owner is resumed, and a newer status cancels
            // handling of the previous one. Collection starts again on every resume.
            collectLatestOnResume(adUnit.statusFlow) { status ->
                showBannerForStatus(bannerPopulatedFlow, context, layout, null, adUnit, this, status)
            }
            // The banner view is detached from the layout when the owner is destroyed.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) adUnit.detachBanner()
            })
        } catch (e: java.lang.Exception) {
            // Only errors thrown while starting the load and the collection land here, because
            // failures inside the launched coroutine do not propagate to this try. The container
            // is then hidden.
            e.printStackTrace()
            layout.visibility = View.GONE
        }
    }

    /**
     * layoutFacebookId defaults to the meta language layout, so callers that omit it get the same
     * layout as showNativeAdLanguage.
     */
    @JvmStatic
    fun LifecycleOwner.showNativeAd(
        activity: Activity,
        adGroup: NativeAdGroup,
        layout: FrameLayout?,
        @LayoutRes layoutId: Int,
        nativeAdPopulatedFlow: MutableStateFlow<Boolean>,
        @LayoutRes layoutFacebookId: Int =
            R.layout.layout_native_ads_language_meta,
        loadAdGroup: Boolean = true,
        showOnDelay: Boolean = false
    ): Job? {
        // A null container returns null, with no load, no observer and no Job.
        layout ?: return null
        AdLog.log(this@showNativeAd,"NativeAdGroup: showNativeAd: adGroup: ${adGroup.groupName} value:${adGroup.adUnits}")
        // With loadAdGroup false, nothing is requested here and only the group's status is
        // collected.
        if (loadAdGroup) adGroup.loadAds(activity)
        // As with banners, a shown ad stops counting as Shown when its screen is destroyed, so the
        // group's next screen waits for its own ad.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adGroup.adUnits.filter { it.status == AdStatus.Shown }.forEach { it.statusFlow.value = AdStatus.None }
        })
        // The returned Job lets the caller stop collection early; otherwise it ends when the owner
        // is destroyed.
        return collectLatestOnResume(adGroup.statusFlow) { status ->
            showNativeAdForStatus(
                this,
                nativeAdPopulatedFlow,
                adGroup,
                activity,
                showOnDelay,
                layout,
                layoutFacebookId,
                layoutId,
                status
            )
        }
    }


    /**
     * Language-screen form: it loads the group, shows without delay using the meta language
     * layout, and drops the Job.
     */
    fun LifecycleOwner.showNativeAdLanguage(
        activity: Activity,
        adNativeAdGroup: NativeAdGroup,
        layout: FrameLayout?,
        @LayoutRes layoutId: Int, nativeAdPopulatedFlow: MutableStateFlow<Boolean> // flag check show layout succesfull
    ) {
        showNativeAd(
            activity,
            adNativeAdGroup,
            layout,
            layoutId,
            nativeAdPopulatedFlow,
            R.layout.layout_native_ads_language_meta,
            true,
            false
        )
    }

    /*
     * The forms the screens call: the banner of a unit, or the native ad of a group (in
     * native_ads_onboarding2 unless a layout is given), shown in the container for the owner's
     * lifecycle.
     */
    fun showBanner(activity: Activity, owner: LifecycleOwner, adUnit: BannerAdUnit, layout: FrameLayout?, populated: MutableStateFlow<Boolean>) =
        owner.showBannerAd(activity, adUnit, layout, populated)

    /**
     * The two showAd overloads are picked by argument type: a BannerAdUnit goes to showBannerAd,
     * and a NativeAdGroup goes to showNativeAd with native_ads_onboarding2.
     */
    fun showAd(activity: Activity, owner: LifecycleOwner, adUnit: BannerAdUnit, layout: FrameLayout?, populated: MutableStateFlow<Boolean>) =
        owner.showBannerAd(activity, adUnit, layout, populated)

    fun showAd(activity: Activity, owner: LifecycleOwner, adGroup: NativeAdGroup, layout: FrameLayout?, populated: MutableStateFlow<Boolean>) =
        owner.showNativeAd(activity, adGroup, layout, R.layout.native_ads_onboarding2, populated)

    fun showNativeAd(activity: Activity, owner: LifecycleOwner, adGroup: NativeAdGroup, layout: FrameLayout?, populated: MutableStateFlow<Boolean>) =
        owner.showNativeAd(activity, adGroup, layout, R.layout.native_ads_onboarding2, populated)

    /**
     * Despite its name, this loads and shows, exactly like showNativeAd above.
     */
    fun loadNativeAd(activity: Activity, owner: LifecycleOwner, adGroup: NativeAdGroup, layout: FrameLayout?, populated: MutableStateFlow<Boolean>) =
        owner.showNativeAd(activity, adGroup, layout, R.layout.native_ads_onboarding2, populated)

    fun showNative(activity: Activity, owner: LifecycleOwner, adGroup: NativeAdGroup, layout: FrameLayout?, @LayoutRes layoutId: Int, populated: MutableStateFlow<Boolean>) =
        owner.showNativeAd(activity, adGroup, layout, layoutId, populated)

    /**
     * Owner-first form that takes the caller's layout and follows the same path as showNative.
     */
    fun loadNativeAd(owner: LifecycleOwner, activity: Activity, adGroup: NativeAdGroup, layout: FrameLayout?, @LayoutRes layoutId: Int, populated: MutableStateFlow<Boolean>) =
        owner.showNativeAd(activity, adGroup, layout, layoutId, populated)

    /**
     * The only wrapper that passes every option through, including the meta layout, whether to
     * load, and showOnDelay.
     */
    fun loadNative(
        owner: LifecycleOwner, activity: Activity, adGroup: NativeAdGroup, layout: FrameLayout?, @LayoutRes layoutId: Int,
        populated: MutableStateFlow<Boolean>, @LayoutRes layoutFacebookId: Int, loadAdGroup: Boolean, showOnDelay: Boolean
    ) = owner.showNativeAd(activity, adGroup, layout, layoutId, populated, layoutFacebookId, loadAdGroup, showOnDelay)
}

/**
 * Shows the native ad of adGroup in container with the given layout, for owner's lifecycle.
 */
fun showNativeAd(
    activity: Activity,
    owner: LifecycleOwner,
    adGroup: NativeAdGroup,
    container: FrameLayout?,
    @LayoutRes layout: Int,
    loadingState: MutableStateFlow<Boolean>
) = Monetization.showNative(activity, owner, adGroup, container, layout, loadingState)
