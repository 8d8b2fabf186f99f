/*
 * Turns the callback-based native ad request into a suspending load. loadAd refuses when the unit
 * or ads are off, reuses a held ad that is not stale, and otherwise marks Loading and awaits
 * internalLoadAd on the main thread under a timeout. A result is stored in an AdHolder with its
 * load time and marks Ready. Later, the listener's impression callback marks Shown.
 */
package com.talvinia.app.monetization.adunit

import adholder.AdHolder
import android.content.Context
import android.util.Log
import app.ads.AdUnitBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.enums.AdStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One native ad unit. A loaded ad sits in value (holder) until it is shown; its impression makes
 * the unit Shown, so the next load fetches a fresh one.
 */
class NativeAdUnit(adUnitId: String, adUnitName: String) : AdUnitBase<AdHolder>(adUnitId, adUnitName) {

    /** Runs when the user clicks this unit's ad. */
    var onClicked: () -> Unit = {}

    val holder: AdHolder? get() = value

    /**
     * Builds a new AdLoader on every call, and the wait ends at the first of the ad or a load
     * error. The isActive checks stop a late or second callback from resuming a wait that is
     * already over, for example one arriving after withTimeoutOrNull gave up.
     */
    private suspend fun internalLoadAd(context: Context): NativeAd? =
        suspendCancellableCoroutine { continuation ->
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad -> if (continuation.isActive) continuation.resume(ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.e("NativeAdUnit", "loadAd: $adUnitName onAdFailedToLoad: ${error.message}")
                        if (continuation.isActive) continuation.resume(null)
                    }

                    override fun onAdClicked() {
                        // onClicked is read at click time, so a handler assigned after the load
                        // still runs.
                        onClicked()
                    }

                    override fun onAdImpression() {
                        statusFlow.value = AdStatus.Shown
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .build()
                )
                .build()
                .loadAd(AdRequest.Builder().build())
        }

    /**
     * Returns true when an ad is loaded or none was needed; false when the unit is off, ads may not
     * be shown, or the load failed or took longer than timeoutMillis.
     */
    suspend fun loadAd(context: Context, timeoutMillis: Long = 30_000): Boolean {
        if (!isAvailable() || !Monetization.canShowAds()) {
            Log.e("NativeAdUnit", "loadAd: $adUnitName is disabled or ads are off")
            return false
        }
        if (!isStale()) return true
        statusFlow.value = AdStatus.Loading
        // A timeout yields null just like a failed load, so both end as Failure. With the default
        // 30_000 ms, for example, an ad arriving after 30 s is not stored.
        val ad = withContext(Dispatchers.Main) {
            withTimeoutOrNull(timeoutMillis) { internalLoadAd(context) }
        }
        return if (ad != null) {
            value = AdHolder(ad)
            timestamp = System.currentTimeMillis()
            statusFlow.value = AdStatus.Ready
            true
        } else {
            statusFlow.value = AdStatus.Failure
            false
        }
    }
}
