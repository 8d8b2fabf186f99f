/*
 * Thin forwarders to Monetization's showNativeAd and showBannerAd extensions. Each is called on
 * the given LifecycleOwner and returns whatever that extension returns, and no state is kept here.
 * load and loadNative differ only in whether loadingLayout is passed on.
 */
package com.talvinia.app.monetization

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.talvinia.app.monetization.Monetization.showBannerAd
import com.talvinia.app.monetization.Monetization.showNativeAd
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import com.talvinia.app.monetization.adunit.BannerAdUnit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screens' calls for showing a native group (loading it first) or a banner unit in a
 * container, for the owner's lifecycle; loadingLayout is the layout of Facebook-served natives.
 */
object AdLoader {
    /**
     * The extension is called on lifecycleOwner, so the work is tied to that owner, while activity
     * is only passed along as an argument.
     */
    fun load(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        adGroups: NativeAdGroup,
        container: FrameLayout?,
        @LayoutRes layout: Int,
        adShownState: MutableStateFlow<Boolean>,
        @LayoutRes loadingLayout: Int
    ) = lifecycleOwner.showNativeAd(activity, adGroups, container, layout, adShownState, loadingLayout)

    /**
     * Omits loadingLayout, so showNativeAd runs with whatever it uses when that argument is not
     * given.
     */
    fun loadNative(
        activity: Activity,
        owner: LifecycleOwner,
        adGroup: NativeAdGroup,
        container: FrameLayout?,
        @LayoutRes layout: Int,
        adShownState: MutableStateFlow<Boolean>
    ) = owner.showNativeAd(activity, adGroup, container, layout, adShownState)

    /**
     * loadBanner and showBanner make the identical showBannerAd call, passing their arguments in
     * the same order.
     */
    fun loadBanner(
        activity: Activity,
        owner: LifecycleOwner,
        adUnit: BannerAdUnit,
        container: FrameLayout?,
        bannerShown: MutableStateFlow<Boolean>
    ) = owner.showBannerAd(activity, adUnit, container, bannerShown)

    fun showBanner(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        adUnitModel: BannerAdUnit,
        containerGroup: FrameLayout?,
        bannerShown: MutableStateFlow<Boolean>
    ) = lifecycleOwner.showBannerAd(activity, adUnitModel, containerGroup, bannerShown)
}
