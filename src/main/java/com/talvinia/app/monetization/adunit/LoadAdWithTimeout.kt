/*
 * Suspending loader that retries an interstitial load within one overall time limit. On success it
 * attaches a paid listener, stores the ad on this unit, stamps the load time, marks it Ready, logs
 * Loaded and returns true. On timeout, or when every attempt yields no ad, it marks the unit
 * Failure and returns false.
 */
package com.talvinia.app.monetization.adunit

import android.content.Context

import brivanor.AdsEventLogger

import app.ads.LoadedPaidEventListener

import com.talvinia.app.monetization.TrackingStatusAds
import com.talvinia.app.monetization.enums.AdStatus

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun InterstitialAdUnit.loadAdWithTimeout(
    timeout: Long,
    adUnit: InterstitialAdUnit,
    logger: Ref.ObjectRef<AdsEventLogger>,
    adsCountFail: Int,
    context: Context
): Boolean =

    withTimeoutOrNull(timeout) {

        // retry up to adsCountFail more times while nothing was loaded
        var failCount= adsCountFail
        var (adsItem,_) = adUnit.internalLoadAd(context)
        // One first attempt plus up to adsCountFail retries all share the single timeout, so with
        // adsCountFail 2 at most three loads run.
        while (adsItem == null && failCount > 0) {
            adsItem= adUnit.internalLoadAd(context).first
            failCount--
        }
        return@withTimeoutOrNull adsItem
    }?.let { adsItem ->
        adsItem.ad?.onPaidEventListener = LoadedPaidEventListener(context, adUnit, adsItem)
        this.value = adsItem
        this.timestamp = System.currentTimeMillis()
        this.statusFlow.value = AdStatus.Ready
        logger.element.apply {
            errorCode = -1
            error = ""
            status = TrackingStatusAds.Loaded
        }.logForTest()
        true
    } ?: run {
        this.statusFlow.value = AdStatus.Failure
        false
    }
