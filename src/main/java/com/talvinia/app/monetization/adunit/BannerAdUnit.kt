/*
 * Builds and loads AdMob banner views for an ad unit and mirrors their lifecycle into the unit's
 * status flow. prepare must run first with an activity so the shared adaptiveSize is computed from
 * the window width. loadBanner then checks availability, ad permission and whether a new view is
 * needed, creates an AdView, wires a BannerAdListener to the companion's callback lambdas and
 * starts the request. Those callbacks set Ready or Failure and update click and impression counts
 * in Monetization.
 */
package com.talvinia.app.monetization.adunit

import util.FormatUtils
import brivanor.AdsEventLogger
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowInsets
import app.ads.AdUnitBase
import app.ads.BannerAdListener
import app.dispatch.PairedCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.TrackingStatusAds
import com.talvinia.app.monetization.enums.AdStatus
import libstatus.LibStatus

class BannerAdUnit(
    adUnitId: String, adUnitName: String, isCollapseable: Boolean
) : AdUnitBase<AdView?>(adUnitId, adUnitName) {
    /**
     * Chosen at construction and read on every load to decide whether the request carries the
     * collapsible extras.
     */
    val collapsible: Boolean = isCollapseable

    companion object {

        /**
         * Null until prepare runs. It lives in the companion, so every banner unit shares one
         * size.
         */
        var adaptiveSize: AdSize? = null

        private val OnAdLoaded: (BannerAdUnit, Map<String, Any?>) -> Unit =
            { adUnit, extensions ->
                Log.d("BannerAdUnit", "OnAdLoaded callback for ad unit: ${adUnit.adUnitName}")
                if (Monetization.canShowAds()) {
                    // Ready and the timestamp are set only while ads are allowed; otherwise the
                    // status stays Loading.
                    adUnit.statusFlow.value = AdStatus.Ready
                    adUnit.timestamp = System.currentTimeMillis()
                }
            }

        private val OnAdClicked: (BannerAdUnit, Map<String, Any?>) -> Unit =
            { adUnit, extensions ->
                Monetization.increaseTouchCount()
                Log.d("BannerAdUnit", "OnAdClicked callback for ad unit: ${adUnit.adUnitName}")
            }

        private val OnAdImpression: (BannerAdUnit, Map<String, Any?>) -> Unit =
            { adUnit, extensions ->
                Log.d("BannerAdUnit", "OnAdImpression callback for ad unit: ${adUnit.adUnitName}")
                if (Monetization.canShowAds()) {
                    // Impressions are counted per ad unit id, and only while ads are allowed.
                    Monetization.increaseCount(adUnit.adUnitId)
                }
            }

        /**
         * A failed banner stays Failure until the next loadBanner.
         */
        private val OnAdFailedToLoad: (BannerAdUnit, Map<String, Any?>) -> Unit =
            { adUnit, extensions ->
                Log.e(
                    "BannerAdUnit",
                    "OnAdFailedToLoad callback for ad unit: ${adUnit.adUnitName}, error: ${extensions}"
                )
                adUnit.statusFlow.value = AdStatus.Failure
            }


        object AdaptiveSizeHelper {
            @Suppress("DEPRECATION")
            fun computeAdaptiveSize(activity: Activity) {
                // On API 30 and up the width is the window bounds minus the left and right system
                // bar insets; older devices use the display's full pixel width.
                val w = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val m = activity.windowManager.currentWindowMetrics
                    val insets = m.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars()
                    )
                    m.bounds.width() - insets.left - insets.right
                } else {
                    val dm = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(dm)
                    dm.widthPixels
                }
                // Converts pixels to dp, truncating: 1080 px at density 2.75 gives 392.7, so the
                // width is 392 dp.
                val adWidthDp = (w / activity.resources.displayMetrics.density).toInt()
                // The size is computed for the orientation current at this call and kept for all
                // later loads until prepare runs again.
                adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    /* context = */ activity,
                    /* adWidth = */ adWidthDp
                )
            }
        }


        /** Sizes the banners for this activity's width; loadBanner needs it done once. */
        fun prepare(activity: Activity) = AdaptiveSizeHelper.computeAdaptiveSize(activity)

        fun loadBanner(adUnit: BannerAdUnit, context: Context) {
            // This check only logs; the load goes on whether or not the lib is running.
            if (!LibStatus.isRunning(context)) {
                Log.i("BannerAdUnit", "Lib is STOPPED")
            }

            if (!adUnit.isAvailable()) {
                Log.i("BannerAdUnit", "loadAd: ${adUnit.adUnitName} is disabled")
                return
            }
            if (!Monetization.canShowAds()) {
                FormatUtils.log(
                    "loadAd: ",
                    adUnit.adUnitName,
                    " isPurchased or canShowAds = false",
                    "BannerAdUnit"
                )
                return
            }
            Log.d("BannerAdUnit", "loadBanner ${adUnit.adUnitName} ${adUnit.status}")

            // A view that exists and is not stale is kept, and no request is made.
            val shouldLoad = adUnit.isStale() || adUnit.value == null
            if (!shouldLoad) {
                Log.d(
                    "BannerAdUnit",
                    "loadBanner: no need to load banner, status=${adUnit.status}"
                )
                return
            }

            // Each load gets a fresh tracker, marked Start_Load and handed to the listener.
            val tracker = AdsEventLogger(
                context,
                adUnit.adUnitName,
                adUnit.adUnitId,
                "BANNER_TRACKING"
            ).apply {
                error = ""
                errorCode = -1
                status = TrackingStatusAds.Start_Load
            }

            // Throws NullPointerException if prepare has not run. This happens outside the try, so
            // the status is never set to Loading.
            adaptiveSize!!

            try {
                Log.d(
                    "BannerAdUnit",
                    "loadBanner: load new ads, status=${adUnit.status}, isCollapsible=${adUnit.collapsible}"
                )
                // Set before the view is built. An exception after this point is only logged, and
                // the status stays Loading.
                adUnit.statusFlow.value = AdStatus.Loading
                tracker.logForTest()

                val adView = AdView(context)
                // The unit points at the new view before it has loaded, so the earlier view is no
                // longer held here.
                adUnit.value = adView
                adView.adUnitId = adUnit.adUnitId
                adView.setAdSize(adaptiveSize!!)
                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                // Every event reaches the companion lambdas with an empty map, so the failure log
                // shows no error details.
                adView.adListener = BannerAdListener(
                    onFailed = { OnAdFailedToLoad(adUnit, emptyMap()) },
                    adUnitState = adUnit,
                    trackingInfo = tracker,
                    adView = adView,
                    onLoaded = { OnAdLoaded(adUnit, emptyMap()) },
                    onClicked = { OnAdClicked(adUnit, emptyMap()) },
                    onImpression = { OnAdImpression(adUnit, emptyMap()) }
                )

                // The network extras ask the AdMob adapter for a banner that collapses toward the
                // bottom.
                val adRequest: AdRequest = if (adUnit.collapsible) {
                    AdRequest.Builder().addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        Bundle().apply { putString("collapsible", "bottom") })
                        .build()
                } else {
                    AdRequest.Builder().build()
                }

                adView.onPaidEventListener = PairedCallback(14, context, adView)
                // Returns at once; the outcome arrives later through the listener callbacks.
                adView.loadAd(adRequest)

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("BannerAdUnit", "loadBanner exception: ${e.message}")
            }
        }

    }
}
