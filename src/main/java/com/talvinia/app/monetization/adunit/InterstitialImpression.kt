/*
 * Impression callback for an interstitial that clears the shared logger's error fields, sets an
 * Impression status and logs it. It then marks the unit's status flow Shown and only after that
 * runs the caller's onShown hook.
 */
package com.talvinia.app.monetization.adunit

import brivanor.AdsEventLogger

import com.talvinia.app.monetization.TrackingStatusAds
import com.talvinia.app.monetization.enums.AdStatus

import kotlin.jvm.internal.Ref

internal class InterstitialImpression(
    private val logger: Ref.ObjectRef<AdsEventLogger>,
    private val adUnit: InterstitialAdUnit,
    private val onShown: () -> Unit
) : () -> Unit {
    override fun invoke() {
        logger.element.apply {
            errorCode = -1
            error = ""
            status = TrackingStatusAds.Impression
        }.logForTest()
        adUnit.statusFlow.value = AdStatus.Shown
        onShown()
    }
}
