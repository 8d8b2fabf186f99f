/*
 * Bridges a banner AdView's load, click and impression events to the app. Each event calls the
 * matching caller hook, moves the BannerAdUnit's statusFlow to Ready, Failure or Shown, and
 * records the outcome on the shared AdsEventLogger before logging it with logForTest.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.TrackingStatusAds
import com.talvinia.app.monetization.WrapAdsResume
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import brivanor.AdsEventLogger

class BannerAdListener(
    val onFailed: () -> Unit,
    val adUnitState: BannerAdUnit,
    val trackingInfo: AdsEventLogger,
    val adView: AdView,
    val onLoaded: () -> Unit,
    val onClicked: () -> Unit,
    val onImpression: () -> Unit
)  : AdListener() {
    override fun onAdClicked() {
        Log.d("BannerAdUnit", "onAdClicked")
        WrapAdsResume.instance
        // Raised on every click, before the caller's onClicked hook runs.
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
        onClicked.invoke()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("BannerAdUnit", "onAdFailedToLoad: ${loadAdError.message}")
        // onFailed runs before the status becomes Failure, so the hook still sees the previous
        // status.
        onFailed.invoke()
        adUnitState.statusFlow.value = AdStatus.Failure
        trackingInfo.errorCode = loadAdError.code
        trackingInfo.error = loadAdError.message
        trackingInfo.status=TrackingStatusAds.Fail_To_Load
        trackingInfo.logForTest()
        Log.d(javaClass.simpleName, "BannerAdUnit loadBanner: onAdFailedToLoad: ${loadAdError.message}")

    }

    override fun onAdImpression() {
        Log.d("BannerAdUnit", "onAdImpression")
        // Clears any message left by an earlier failure so the impression entry does not carry it.
        trackingInfo.error = ""
        trackingInfo.status=TrackingStatusAds.Impression
        trackingInfo.logForTest()
        // The caller's hook runs before the unit is marked Shown.
        onImpression.invoke()
        adUnitState.statusFlow.value = AdStatus.Shown
    }

    override fun onAdLoaded() {
        Log.d("BannerAdUnit", "onAdLoaded")
        Log.d(javaClass.simpleName, "BannerAdUnit loadBanner: onAdLoaded: $adView")
        // onLoaded runs first, but timestamp is set before Ready is published, so anyone who sees
        // Ready and calls isStale measures age from this load.
        onLoaded.invoke()
        adUnitState.timestamp = System.currentTimeMillis()
        adUnitState.statusFlow.value = AdStatus.Ready
        trackingInfo.error = ""
        // Resets the code left by an earlier failure; -1 is the value the logger gets whenever a
        // load succeeds.
        trackingInfo.errorCode=-1
        trackingInfo.status = TrackingStatusAds.Loaded
        trackingInfo.logForTest()
    }

}
