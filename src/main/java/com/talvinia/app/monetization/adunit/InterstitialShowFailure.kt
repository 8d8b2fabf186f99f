/*
 * Show-failure callback for an interstitial that writes error code 2, the message and a
 * show-failure status into the shared logger and logs it. It then forwards the error to onFail.
 */
package com.talvinia.app.monetization.adunit

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talvinia.app.monetization.TrackingStatusAds

import brivanor.AdsEventLogger

import wrapper.AdErrorWrapper as LoadError
import wrapper.AdWrapper as LoadedInterstitial

import kotlin.jvm.internal.Ref

internal class InterstitialShowFailure(
    private val logger: Ref.ObjectRef<AdsEventLogger>,
    private val onFail: (LoadError?) -> Unit,
    private val adUnit: InterstitialAdUnit,
    private val ad: InterstitialAd
) : (LoadError?) -> Unit {
    override fun invoke(error: LoadError?) {
        logger.element.apply {
            errorCode = 2
            this.error = error?.message.toString()
            status = TrackingStatusAds.Fail_To_Show
        }.logForTest()
        onFail(error)
        // After onFail has run, the ad that failed to show is wrapped again and stored back as the
        // unit's value.
        adUnit.value = LoadedInterstitial(ad)
    }
}
