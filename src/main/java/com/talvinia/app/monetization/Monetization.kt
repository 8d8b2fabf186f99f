package com.talvinia.app.monetization

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.purchase.PurchaseManager
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.bratatro.plantdetect.plantidentifier.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AdLog

object Monetization {
    /**
     * Subscription is read on every call, while adsEnabled was fixed when this object initialised;
     * subscribing later makes this false even though adsEnabled stays true.
     */
    fun canShowAds(): Boolean = !PurchaseManager.getInstance().isSubscribed &&
            adsEnabled
    const val thresholdLarge: Int = 1_000_000
    const val thresholdSmall: Int = 1_000
    val adsEnabled = PurchaseManager.getInstance().isSubscribed.not()
    @JvmStatic
    fun LifecycleOwner.showBannerAd(
        context: Context,
        adUnit: BannerAdUnit,
        layout: FrameLayout?,
        bannerPopulatedFlow: MutableStateFlow<Boolean>
    ) {
        // With no layout, nothing is loaded and no collectors start.
        layout ?: return
        try {
            adUnit.load(context.applicationContext)

            collectLatestOnResume(
                adUnit.status,
                showBannerAdJob(bannerPopulatedFlow, context, layout, null, adUnit, this),
            )
            collectOnLifecycle(
                adUnit.status,
                Lifecycle.State.DESTROYED,
                destroyBannerAdJob(adUnit)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // An exception thrown while starting the load or the collectors hides the banner
            // container.
            layout.visibility = View.GONE
        }
    }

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
        // Returning null leaves the caller no Job to cancel.
        layout ?: return null
        AdLog.log(this@showNativeAd,"NativeAdGroup: showNativeAd: adGroup: ${adGroup.groupName} value:${adGroup.adUnits}")
        // When false, no load is started here; only the group's status is observed.
        if (loadAdGroup) adGroup.loadAds(activity)
        return collectLatestOnResume(
            adGroup.statusFlow,
            showNativeAdJob(
                this,
                nativeAdPopulatedFlow,
                adGroup,
                activity,
                showOnDelay,
                layout,
                layoutFacebookId,
                layoutId
            ),
        )
    }


    fun LifecycleOwner.showNativeAdLanguage(
        activity: Activity,
        adNativeAdGroup: NativeAdGroup,
        layout: FrameLayout?,
        @LayoutRes layoutId: Int, nativeAdPopulatedFlow: MutableStateFlow<Boolean> // flag check show layout succesfull
    ) {
        // Always loads the group and shows without delay. The returned Job is dropped, so
        // collection ends only with the owner's lifecycle scope.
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
}
