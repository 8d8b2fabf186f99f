/*
 * Handles one group status and, for a Ready status, binds one loaded native ad into
 * nativeAdsContainer. The gates run in order: populated flag, connectivity, isEnabled, canShowAds,
 * then Failure. A Ready status takes the first Ready unit, or asks the group to load when there is
 * none. It then inflates the default or Facebook-adapter layout, fills each asset in the
 * NativeAdView, swaps it into the container and sets nativeAdPopulatedFlow. Statuses other than
 * Ready and Failure change nothing once past the gates.
 */
package com.talvinia.app.monetization

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import com.talvinia.app.monetization.adunit.NativeAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import viewext.gone
import viewext.invisible
import logging.AdLog
import nativemedia.MediaViewRunnable
import adcallbacks.PaidEventListener
import adcallbacks.ShowNativeRunnable
import adlib.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fills nativeAdsContainer with the first Ready native ad of the group. Every early exit and
 * failure hides the container: gone() when isHideAdsContainerIfNetworkFail is set, otherwise
 * invisible(). That applies to offline, disabled, no-ads and Failure states alike.
 */
fun showNativeAdForStatus(
    lifecycleOwner: LifecycleOwner,
    nativeAdPopulatedFlow:MutableStateFlow<Boolean>,
    adGroup: NativeAdGroup,
    activity : Activity ,
    isHideAdsContainerIfNetworkFail: Boolean ,
    nativeAdsContainer: FrameLayout ,
    nativeLayoutFacebook : Int ,
    nativeLayout : Int,
    status : AdStatus
) {
    // Every call is logged, including calls that return at once because an ad is already shown.
    AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd: status collect resume: "+status)
    // Once an ad has been populated, further status emissions are ignored.
    if(nativeAdPopulatedFlow.value){
        AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd: "+ adGroup.groupName+" nativeAdPopulatedFlow")
        return
    }
    // When there is no active network, the capabilities are null and the elvis turns them into
    // false. Only the INTERNET capability is checked, not whether the connection is validated.
    val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = conMgr.getNetworkCapabilities(conMgr.activeNetwork)
    val isConnected = networkInfo?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    if (!isConnected) {
        AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd: "+ adGroup.groupName+" NOT connect internet")
        if (isHideAdsContainerIfNetworkFail) nativeAdsContainer.gone()
        else nativeAdsContainer.invisible()
        return
    }
    // isEnabled reads anyUnitReady() on the group, so that answer decides this gate on every call,
    // including calls with a Loading status.
    if (!adGroup.isEnabled) {
        AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd:"+ adGroup.groupName+" adGroup enable = " + adGroup.isEnabled)
        if (isHideAdsContainerIfNetworkFail ) nativeAdsContainer.gone()
        else nativeAdsContainer.invisible()
        return
    }
    // canShowAds is asked again on each call, so an answer that changes while the screen is open
    // takes effect on the next status.
    if (!Monetization.canShowAds()) {
        AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd:"+ adGroup.groupName+" adGroup Purchased ")
        if (isHideAdsContainerIfNetworkFail) nativeAdsContainer.gone()
        else nativeAdsContainer.invisible()
        return
    }
    if (status == AdStatus.Failure) {
        AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd:"+ adGroup.groupName+" adGroup Failure")
        if (isHideAdsContainerIfNetworkFail) nativeAdsContainer.gone()
        else nativeAdsContainer.invisible()
        return
    }
    AdLog.log(lifecycleOwner ,"NativeAdGroup showNativeAd: "+ adGroup.groupName+" adGroup status: "+ status)
    // adUnit stays null for every status except Ready. Nothing after the Ready block runs for any
    // other status.
    var adUnit: NativeAdUnit? = null
    if (status == AdStatus.Ready) {
        // The container is made visible before a Ready unit is confirmed. If none is found, it
        // stays visible while the group reloads.
        nativeAdsContainer.visibility = View.VISIBLE

        // The group status is checked again for each unit. The first unit that is itself Ready
        // wins.
        for (unit in adGroup.adUnits) {
            // The choice follows the order of adUnits. For example, with units [A Loading, B
            // Ready, C Ready], B is chosen.
            if (unit.status == AdStatus.Ready) {
                adUnit = unit
                break
            }
        }
        // loadAds returns at once when the group is already Loading or Ready, so this reload only
        // starts from other group states.
        if (adUnit == null) adGroup.loadAds(activity) else {
            // The paid-event listener is attached only to the unit that will be shown.
            adUnit!!.holder?.nativeAd?.setOnPaidEventListener(PaidEventListener(activity, adUnit))
        }

        // A unit without a holder or a loaded nativeAd is skipped silently, with no reload.
        if(adUnit==null)return
        if(adUnit!!.holder==null)return
        if(adUnit!!.holder!!.nativeAd==null)return
        // From here on nativeAd is non-null, so the null checks below concern only its individual
        // assets.
        val nativeAd =adUnit!!.holder!!.nativeAd!!

        var adView: View? = null
        var layoutAds = nativeLayout
        // An adapter class name containing "facebook" in any case selects nativeLayoutFacebook if
        // it is positive, and otherwise nativeLayout. A null responseInfo or class name leaves
        // network null, which keeps the default layout.
        var network = nativeAd?.responseInfo?.mediationAdapterClassName?.lowercase()
        // Ads served through the Facebook mediation adapter use nativeLayoutFacebook when it is
        // positive, and otherwise the default layout.
        if(network?.contains("facebook",false)==true){
            layoutAds = if(nativeLayoutFacebook>0) nativeLayoutFacebook else nativeLayout
        }
        // With a null root, the layout's root layout_ attributes are not turned into LayoutParams.
        // The view gets the container's default params when it is added later.
        adView = LayoutInflater.from(activity).inflate(layoutAds, null)

        AdLog.log(lifecycleOwner ,"NativeAdGroup: showAdsNative: "+ adGroup.groupName+", "+ adUnit.holder.toString() + " , adView = " + adView)
        // A layout may wrap the NativeAdView in a container. In that case only its first child is
        // used, and the cast below throws if that child is not a NativeAdView either.
        if (adView !is NativeAdView) {
            // An empty wrapper returns null here, which also makes the cast below throw. The
            // inflate and both casts sit outside any try, so a bad layout throws out of this
            // function to its caller.
            val viewGroup = adView as ViewGroup
            adView = viewGroup.getChildAt(0)

            AdLog.log(lifecycleOwner ,"NativeAdGroup: showAdsNative: "+ adGroup.groupName+", "+ adUnit.holder + " , adView = " + adView)
        }
        val nativeAdView = adView as NativeAdView
        // findViewById searches only the NativeAdView's own subtree. An id that is missing from
        // the layout leaves that slot null.
        nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
        if (nativeAdView.mediaView != null) {
            // Work on the media view is posted to run 1000 ms later.
            nativeAdView.mediaView!!.postDelayed(MediaViewRunnable(nativeAdView), 1000)
        }
        // A null from any of these lookups leaves that asset view unset. The matching try below
        // then fails at its !! and only logs the error.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(
            R.id.ad_stars
        )
        nativeAdView.advertiserView = nativeAdView.findViewById(
            R.id.ad_advertiser
        )
        // Each asset is filled inside its own try, so a missing view or absent asset does not stop
        // the rest. Absent text, price and rating assets are set INVISIBLE, and an absent icon is
        // set GONE.
        try {
            (nativeAdView.headlineView as TextView?)!!.setText(nativeAd?.headline)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // getBody() is the Java getter behind body. The other text assets follow the same
            // pattern: the view is set VISIBLE before its text is written.
            if (nativeAd?.getBody() == null) {
                nativeAdView.bodyView!!.setVisibility(View.INVISIBLE)
            } else {
                nativeAdView.bodyView!!.setVisibility(View.VISIBLE)
                (nativeAdView.bodyView as TextView?)!!.text = nativeAd.getBody()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // A call-to-action view that is missing from the layout throws at the !!, which is
            // caught and logged. The assets after it are still filled.
            if (nativeAd?.getCallToAction() == null) {
                nativeAdView.callToActionView!!.setVisibility(View.INVISIBLE)
            } else {
                nativeAdView.callToActionView!!.setVisibility(View.VISIBLE)
                (nativeAdView.callToActionView as TextView?)!!.text = nativeAd.callToAction
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // The icon's drawable is set before the view is made visible. An icon without a
            // drawable gives null to setImageDrawable, which clears the image.
            if (nativeAd?.getIcon() == null) {
                nativeAdView.iconView!!.setVisibility(View.GONE)
            } else {
                (nativeAdView.iconView as ImageView?)!!.setImageDrawable(
                    nativeAd.getIcon()!!.getDrawable()
                )
                nativeAdView.iconView!!.setVisibility(View.VISIBLE)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            if (nativeAd?.getPrice() == null) {
                nativeAdView.priceView!!.setVisibility(View.INVISIBLE)
            } else {
                nativeAdView.priceView!!.setVisibility(View.VISIBLE)
                (nativeAdView.priceView as TextView?)!!.text = nativeAd.getPrice()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // getStarRating() returns a Double, and toFloat converts it for RatingBar; for
            // example, 4.5 becomes 4.5f.
            if (nativeAd?.getStarRating() == null) {
                nativeAdView.starRatingView!!.setVisibility(View.INVISIBLE)
            } else {
                (nativeAdView.starRatingView as RatingBar?)!!.setRating(nativeAd.getStarRating()!!.toFloat())
                nativeAdView.starRatingView!!.setVisibility(View.VISIBLE)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            if (nativeAd?.getAdvertiser() == null) {
                nativeAdView.advertiserView!!.setVisibility(View.INVISIBLE)
            } else {
                (nativeAdView.advertiserView as TextView?)!!.text = nativeAd.getAdvertiser()
                nativeAdView.advertiserView!!.setVisibility(View.VISIBLE)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The ad is bound only after every asset view has been assigned and filled.
        nativeAdView.setNativeAd(nativeAd)

        try {
             // value and network are recomputed here only for the debug log; value is the unit's
             // holder.
             val value = adUnit.holder
             val network = nativeAd.responseInfo?.mediationAdapterClassName?.lowercase()
            Log.d("NativeAdUnit", "d: showAdsNative ==================> : "+ adGroup.groupName+" , value: "+value+", network: "+network)

            AdLog.log(lifecycleOwner ,"NativeAdGroup: showAdsNative: "+ adGroup.groupName+", "+ adUnit!!.holder .toString() + " , "+ nativeAdsContainer)
            // Clearing the container drops any earlier ad or child, so only this NativeAdView
            // remains.
            nativeAdsContainer.removeAllViews()
            // Detach the ad view from any previous parent before adding it to the container.
            val nativeAdParent = nativeAdView.getParent() as? ViewGroup
            if (nativeAdParent != null) {
                // When the layout wrapped the NativeAdView, this parent is the inflated wrapper.
                // Clearing it frees the view so addView does not throw.
                nativeAdParent.removeAllViews()
            }
            // This is set before addView, so if the add throws, the flag stays true while the
            // container is hidden.
            nativeAdPopulatedFlow.value = true
            nativeAdsContainer.addView(nativeAdView)
            // Posting runs ShowNativeRunnable on the container's next looper turn, after this
            // addView has been applied.
            nativeAdsContainer.post(ShowNativeRunnable(nativeAdsContainer, lifecycleOwner))
        } catch (ex: Exception) {
            // A failure here hides the container by the same rule as the gates. No reload is
            // started, and the chosen unit is left as it was.
            ex.printStackTrace()
            if (isHideAdsContainerIfNetworkFail) nativeAdsContainer.gone()
            else nativeAdsContainer.invisible()
        }
    }

}
