/*
 * Applies one banner status to frAds. Once past the network, availability, purchase and Failure
 * gates, a Loading status puts a placeholder layout in frAds. A Ready status moves the unit's
 * AdView into frAds under a lock on the unit and sets bannerPopulatedFlow. Any other status only
 * makes frAds visible. facebookBannerContainer is changed only when hiding or when a banner is
 * attached.
 */
package com.talvinia.app.monetization

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import viewext.invisible
import app.purchase.PurchaseManager
import logging.AdLog
import adcallbacks.ShowAdRunnable
import kotlinx.coroutines.flow.MutableStateFlow
import adlib.R

/**
 * Decides how frAds shows for the given status. Offline, disabled, purchased and Failure cases all
 * hide frAds and the optional container and return.
 */
fun showBannerForStatus(
    bannerPopulatedFlow: MutableStateFlow<Boolean>,
    context: Context,
    frAds: FrameLayout,
    facebookBannerContainer: View?,
    bannerAdUnit: BannerAdUnit,
    lifecycleOwner: LifecycleOwner,
    status: AdStatus
) {
    // Once a banner has been attached, bannerPopulatedFlow is true and later statuses are ignored.
    if (bannerPopulatedFlow.value) return

    val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // NET_CAPABILITY_INTERNET means the network claims internet access. It does not check that a
    // server actually answers.
    val networkInfo = conMgr.getNetworkCapabilities(conMgr.activeNetwork)
    // With no active network the capabilities are null, which counts as disconnected.
    val isConnected = networkInfo != null && networkInfo.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    if (!isConnected) {
        frAds.invisible()

        facebookBannerContainer?.invisible()
        return
    }

    // The gates run in this order and each hides both views the same way, so the first one that
    // fails decides. For example, a device that is offline and purchased stops at the network
    // check.
    if (!bannerAdUnit.isAvailable()) {
        frAds.invisible()
        facebookBannerContainer?.invisible()
        return
    }


    if (PurchaseManager.getInstance().isPurchased) {
        frAds.invisible()
        facebookBannerContainer?.invisible()
        return
    }

    if (status == AdStatus.Failure) {
        frAds.invisible()
        facebookBannerContainer?.invisible()
        return
    }

    // While loading, a placeholder layout replaces any previous child. If inflating fails, the
    // frame is hidden with GONE.
    if (status == AdStatus.Loading) {
        try {
            // Clearing frAds first keeps it to a single child, so repeated Loading calls do not
            // stack placeholders.
            frAds.removeAllViews()
            // Inflating against frAds with attachToRoot false gives the placeholder FrameLayout
            // params from its XML root without adding it twice.
            frAds.addView(
                LayoutInflater.from(context.applicationContext)
                    .inflate(R.layout.layout_banner_control, frAds, false)
            )
            frAds.visibility = View.VISIBLE
        }
        catch (e: Exception){
            e.printStackTrace()
            frAds.setVisibility(View.GONE)
            return
        }
        // Loading never attaches a banner, so bannerPopulatedFlow stays false and a later Ready
        // call can still fill frAds.
        return
    }
    // Statuses other than Loading, Ready and Failure end here. frAds becomes visible with its
    // current children, and value stays null.
    frAds.visibility = View.VISIBLE

    var value: AdView? = null
    if (status == AdStatus.Ready) {
        context.applicationContext.let {
            // Locking on the unit and checking its status again keeps value consistent with the
            // Ready status read here. If the unit is no longer Ready, a new load starts and value
            // stays null, so nothing is attached.
            synchronized(bannerAdUnit) {
                if (bannerAdUnit.status == AdStatus.Ready) {
                    value = bannerAdUnit.value
                    value?.let {adView->
                        try {
                            if (adView.parent != null) {
                                val parent = adView.parent as ViewGroup
                                parent.removeView(adView)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }else{
                    BannerAdUnit.loadBanner(bannerAdUnit, it)
                }

            }
        }
    }

    // value is non-null only when the unit was still Ready under the lock and held an AdView.
    value?.let { adView->

        AdLog.log(lifecycleOwner,"BannerAdUnit: showBannerAd: value: "+adView )
        try {
            // The optional container is made visible only on this path, never for Loading.
            facebookBannerContainer?.visibility = View.VISIBLE
            frAds.removeAllViews()
            // This is set before the view is added, so later calls return early even if the add
            // below throws.
            bannerPopulatedFlow.value = true

            // An AdView can have only one parent, and addView throws if it is still attached
            // elsewhere.
            if (adView.parent != null) {
                val parent = adView.parent as ViewGroup
                parent.removeView(adView)
            }

            frAds.addView(adView)
            val childCount = frAds.childCount
            Log.d("AdsExtension", "showBannerAd onResume status=$status, frAds=$frAds - $childCount")
            // Posting defers ShowAdRunnable until the main looper handles it, which is after this
            // addView.
            frAds.post(ShowAdRunnable(frAds, status))
        }  catch (e: Exception) {
            // This path sets GONE directly, while the gates above use invisible().
            e.printStackTrace()
            frAds.setVisibility(View.GONE)
            Log.e("AdsExtension", "showBannerAd onResume error=" + e.message)
        }
    }
}
