/*
 * Packs a deferred action into a Runnable whose four untyped slots are cast differently in each
 * branch of run. Kind 0 shows an interstitial only while the activity is resumed and otherwise
 * reports a show failure. Kind 3 sends banner geometry on to a callback, and the remaining kinds
 * hand their slots directly to library methods. Any kind outside 0 to 4, including the 5 set by
 * the secondary constructor, takes the last branch.
 */
package app.ads2

import adunit.AdUnit
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.y_2
import bannerview.BannerViewInfo
import ui2.BaseActivity
import callback.AdCallback
import com.applovin.impl.d5_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.impl.g_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import mediasource.LoadEventDetails
import mediasource.MediaLoadDetails
import org.json.JSONObject

/** Runs one of several deferred actions; [kind] selects which one. */
class DeferredTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * Stores the listener first and the context second; the final branch of run reads them back in
     * that crossed order.
     */
    constructor(context: Context, listener: SdkInitializationListener, str: String, properties: JSONObject?
    ) : this(listener, context, str, properties, 5)

    override fun run() {
        when (kind) {
            0 -> {
                val manager = first as AdmobManager
                val activity: ComponentActivity = second as BaseActivity
                val callback = third as AdCallback
                val ad = fourth as InterstitialAd
                // Showing is attempted only once the lifecycle is at least RESUMED. Otherwise the
                // manager's dialog, if still showing on an activity that is not destroyed, is
                // dismissed, and the callback gets an AdError with code 0 instead.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    Log.i(
                        "AperoAdmob",
                        "start show InterstitialAd " + activity.lifecycle.currentState
                            .name + "/" + y_2.k.h.d.name
                    )
                    ad.show(second as Activity)
                } else {
                    if (manager.dialog != null && manager.dialog!!.isShowing) {
                        if (!(second as Activity).isDestroyed) {
                            // A failed dismiss is only printed, so the failure callback below
                            // still runs.
                            try {
                                manager.dialog!!.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    Log.e("AperoAdmob", "showInterstitialAd:   show fail in background after show loading ad")
                    callback.onAdFailedToShow(AdError(0, " show fail in background after show loading ad", "AperoAd"))
                }
            }

            1 -> d5_2.a(
                first as d5_2?, second as com.applovin.impl.adview.a_2?, third as Activity?,
                fourth as String?
            )
            2 -> ImageViewUtils.h(
                first as com.applovin.impl.sdk.j_2?, second as String?, third as ImageView?,
                fourth as Uri?
            )
            3 -> {
                val ad = first as AdUnit
                val host = second as g_2
                val location = third as String
                val detail = fourth as String?
                if (ad is Banner) {
                    val banner = ad as Banner
                    host.b.c(
                        location, host, detail, BannerViewInfo(
                            ad as ViewGroup, banner.bannerWidth,
                            banner.bannerHeight
                        )
                    )
                } else {
                    host.b.c(location, host, detail, null)
                }
            }

            4 -> {
                // Both details may be null and are passed through unchanged, together with two
                // values read from the dispatcher.
                val dispatcher = first as com.google.android.exoplayer2.source.j_2.a_2
                val listener = second as com.google.android.exoplayer2.source.j_2
                val loadDetails = third as LoadEventDetails?
                val mediaDetails = fourth as MediaLoadDetails?
                listener.N(dispatcher.a, dispatcher.b, loadDetails, mediaDetails)
            }

            else -> InMobiSdk.a(
                second as Context?, first as SdkInitializationListener?, third as String?,
                fourth as JSONObject?
            )
        }
    }
}
