/*
 * Loads one app-open ad per unit and shows it later, turning the SDK's callback-based load into a
 * suspend call. loadAd checks isAvailable and Monetization.canShowAds, requests an ad only when
 * isStale reports true, and moves statusFlow through Loading to Ready or Failure while storing the
 * ad in value with a timestamp. showAd reads status to decide whether to display value, and an
 * impression moves the status to Shown. Progress events go to AdsEventLogger under the
 * "OPEN_ADS_TRACKING" tag. showAd never loads, so loadAd must finish first for anything to appear.
 */
package com.talvinia.app.monetization.adunit

import adcallback.AppOpenAdLoadCallback
import adcallback.AppOpenAdShowCallback
import app.ads.AdUnitBase
import app.ads.AppOpenPaidListener
import brivanor.AdsEventLogger
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.TrackingStatusAds
import com.talvinia.app.monetization.WrapAdsResume
import com.talvinia.app.monetization.enums.AdStatus
import libstatus.LibStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class AppOpenAdUnit(
    id: String,
    name: String
) : AdUnitBase<AppOpenAd>(id, name) {


    /**
     * Suspends until the load callback fires and returns the ad with a null error on success, or a
     * null ad with the LoadAdError on failure. Only the failure is logged here; Start_Load and
     * Loaded events come from loadAd.
     */
    private suspend fun internalLoadAd(context: Context): Pair<AppOpenAd?, LoadAdError?> {
        val tracking =
                AdsEventLogger(context, adUnitName, adUnitId, "OPEN_ADS_TRACKING").apply {
                    error = ""
                    errorCode = -1
                }
        return suspendCancellableCoroutine { continuation ->
            Log.e("AppOpenAdUnit", "internalLoadAd: ---->  suspendCancellableCoroutine")
            val adRequest = AdRequest.Builder().build()
            // The paid-event listener is attached before resuming, so it is already in place when
            // the caller receives the ad.
            AppOpenAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    AppOpenAdLoadCallback(
                            onAdLoaded = { ad ->
                                Log.e("AppOpenAdUnit", "loadAd: $adUnitName $adUnitId onAdLoaded")
                                ad.onPaidEventListener = AppOpenPaidListener(context, this, ad)
                                continuation.resume(ad to null)
                            },
                            onAdFailedToLoad = { error ->
                                Log.e("AppOpenAdUnit", "loadAd: $adUnitName $adUnitId onAdFailedToLoad: ${error.message}")
                                tracking.errorCode = error.code
                                tracking.error = error.message
                                tracking.status = TrackingStatusAds.Fail_To_Load
                                tracking.logForTest()
                                continuation.resume(null to error)
                            }
                    )
            )

            // Cancellation, such as the timeout in loadAd, is only logged and nothing here stops
            // the SDK request. A later resume on the cancelled continuation is ignored by the
            // coroutine library.
            continuation.invokeOnCancellation { cause ->
                Log.e("AppOpenAdUnit", "loadAd: $adUnitName $adUnitId cancelled: ${cause?.message}")
            }
        }
    }

    suspend fun loadAd(context: Context, timeoutMillis: Long = 30_000): Boolean {

        // A stopped library is only logged, and loading continues.
        if (!LibStatus.isRunning(context)) {
            Log.i("AppOpenAdUnit", "Lib is STOPPED")
        }

        Log.e("AppOpenAdUnit", "loadAd: $adUnitName $adUnitId")

        if (!isAvailable()) {
            Log.e("AppOpenAdUnit", "loadAd: $adUnitName is disabled")
            return false
        }

        if (!Monetization.canShowAds()) {
            Log.e("AppOpenAdUnit", "loadAd: $adUnitName isPurchased or canShowAds = false")
            return false
        }

        val tracking =
                AdsEventLogger(context, adUnitName, adUnitId, "OPEN_ADS_TRACKING").apply {
                    error = ""
                    errorCode = -1
                }

        // When isStale is false, no request is made and the else branch returns true while keeping
        // the current value.
        if (isStale()) {
            Log.i("AppOpenAdUnit", "loadAd: $adUnitName $adUnitId loading")

            tracking.apply {
                error = ""
                errorCode = -1
                status = TrackingStatusAds.Start_Load
            }
            tracking.logForTest()

            statusFlow.value = AdStatus.Loading

            // Runs on Main, so internalLoadAd calls AppOpenAd.load from the main thread.
            return withContext(Dispatchers.Main) {
                // withTimeoutOrNull gives up after timeoutMillis and yields null. With the default
                // 30_000, a callback that has not arrived after 30 seconds is treated like a
                // failed load.
                val ad = withTimeoutOrNull(timeoutMillis) {
                    val retry = 0
                    var result = internalLoadAd(context)

                    // With retry at 0 this body runs zero times, so exactly one attempt is made. A
                    // larger value repeats the load while first is still null.
                    repeat(retry) {
                        if (result.first != null) return@repeat
                        result = internalLoadAd(context)
                    }

                    result.first
                }

                // A load error and a timeout both end in the Failure branch, and the error itself
                // is not returned to the caller.
                if (ad != null) {
                    value = ad
                    // timestamp records when this ad was obtained.
                    timestamp = System.currentTimeMillis()
                    statusFlow.value = AdStatus.Ready
                    tracking.apply {
                        error = ""
                        errorCode = -1
                        status = TrackingStatusAds.Loaded
                    }
                    tracking.logForTest()

                    true
                } else {
                    statusFlow.value = AdStatus.Failure
                    false
                }

            }
        } else {
            Log.e("AppOpenAdUnit", "loadAd: $adUnitName $adUnitId doesn't need to be loaded")
            return true
        }

    }

    /**
     * onNextAction is called on every path, including Ready, where it runs before ad.show, so the
     * caller continues whether or not the ad appears. The other callbacks fire later through the
     * full-screen callback.
     */
    fun showAd(  activity: Activity,
        onNextAction: () -> Unit,
        onAdShowed: () -> Unit,
        onAdClosed: () -> Unit,
        onAdClicked: () -> Unit,
        onAdFailedToShow: (error: AdError) -> Unit,
        onAdImpression: () -> Unit) {

        Log.e("AppOpenAdUnit", "showAd: $adUnitName $adUnitId")
        when (status) {
            AdStatus.None,
            AdStatus.Loading-> {
                Log.e("AppOpenAdUnit", "showAd: $adUnitName $adUnitId not ready")
                onNextAction()
            }
            AdStatus.Failure -> {
                Log.e("AppOpenAdUnit", "showAd: $adUnitName $adUnitId failed to load")
                onNextAction()
            }

            AdStatus.Ready ->  {
                val ad = value
                // A Ready status with a null value only calls onNextAction.
                if (ad != null) {
                    onNextAction()
                    // Assigned before show so that every full-screen event reaches these handlers.
                    // A click also sets AppOpenController.isDisableShowAdOpenResumeOnGoToOuter to
                    // true.
                    ad.fullScreenContentCallback = AppOpenAdShowCallback(
                        onAdClicked = {
                            onAdClicked()
                            WrapAdsResume.instance
                            AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
                        },
                        onAdDismissedFullscreenContent = onAdClosed,
                        onAdFailedToShowFullScreenContent = onAdFailedToShow,
                        onAdImpression = {
                            AdsEventLogger(activity, adUnitName, adUnitId, "OPEN_ADS_TRACKING").apply {
                                error = ""
                                errorCode = -1
                                // Setting Shown on impression sends later showAd calls to the
                                // Shown branch until the status changes again.
                                status = TrackingStatusAds.Impression
                            }.logForTest()
                            onAdImpression()
                            statusFlow.value = AdStatus.Shown
                        },
                        onAdShowedFullScreenContent = onAdShowed
                    )
                    ad.show(activity)
                } else {
                    onNextAction()
                }
            }

            // A Shown ad is not displayed a second time.
            AdStatus.Shown -> {
                Log.e("AppOpenAdUnit", "showAd: $adUnitName $adUnitId already shown")
                onNextAction()
            }
        }
    }
}
