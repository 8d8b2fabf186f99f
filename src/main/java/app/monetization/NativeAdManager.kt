/*
 * Loads Google native ads, logs their paid revenue as a purchase event, and binds a loaded ad into
 * a layout. loadNativeAd builds an AdLoader with muted video. Its success goes to
 * NativeAdLoadListener, and its failure goes through NativeAdListener to the caller's AdCallback.
 * The companion keeps a single instance, created on the first getInstance call, and that instance
 * holds adCache and adConfig. populateNativeAdView hides the shimmer placeholder. For a non-null
 * ad it also inflates the intro layout, fills each asset view and swaps the result into the host
 * frame.
 */
package app.monetization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.appevents.AppEventsLogger
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.bratatro.plantdetect.plantidentifier.R
import ui2.BaseActivity
import v3.AdConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.HashMap
import java.util.Objects

class NativeAdManager {
    val adCache = HashMap<String, NativeAd?>()
    var adConfig: AdConfig? = null

    /**
     * adUnitId is force-unwrapped, so a null id throws NullPointerException before any request is
     * sent. Results arrive asynchronously through the two listeners, not as a return value.
     */
    fun loadNativeAd(context: Context, adUnitId: String?, callback: AdCallback?) {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        // build for google admob
        AdLoader.Builder(context, adUnitId!!).forNativeAd(NativeAdLoadListener(this, context, adUnitId, callback))
            .withAdListener(NativeAdListener(callback))
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Passes the ad SDK's listener events on to the optional AdCallback.
     */
    class NativeAdListener(private val callback: AdCallback?) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            if (callback != null) {
                callback.javaClass
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // A failed load is reported only through the callback; with none, it is dropped.
            callback?.onAdFailedToLoad()
        }
    }

    companion object {
        @JvmField
        var instance: NativeAdManager? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards. The field
         * is public, so anything assigned to it from outside is what later calls return.
         */
        fun getInstance(): NativeAdManager {
            if (instance == null) {
                instance = NativeAdManager()
            }
            return instance!!
        }

        /**
         * Converts an ad's paid value from micros to currency units and sends it as a purchase
         * through the app events logger. The precision, currency, format and source id go along as
         * parameters.
         */
        fun logAdRevenue(context: Context, adValue: AdValue, adFormat: String, adSourceId: String) {
            // Retrieve the value in micros
            val valueMicros = adValue.valueMicros

            try {
                val bigDecimal = BigDecimal(valueMicros)
                // Micros to currency units. Scale 6 with HALF_UP never rounds here: 1234567 becomes
                // 1.234567 and 2500 becomes 0.002500.
                val value = bigDecimal.divide(BigDecimal(1000000), 6, RoundingMode.HALF_UP)

                // Prepare the parameters for the revenue event
                val params = Bundle()
                // The same amount is stored under two keys, _ValueToSum and value.
                params.putDouble("_ValueToSum", value.toDouble())
                params.putDouble("value", value.toDouble())

                params.putInt("precision", adValue.precisionType)
                params.putString("currency", adValue.currencyCode)

                params.putString("adFormat", adFormat)
                params.putString("adSourceId", adSourceId)

                val fbLogger = AppEventsLogger.newLogger(context)
                // Currency.getInstance throws for a null or unrecognised code. That exception,
                // like any other here, is caught and printed, and no event is logged.
                val currency: Currency = Currency.getInstance(adValue.currencyCode)
                fbLogger.logPurchase(value, currency, params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun populateNativeAdView(
            activity: BaseActivity<*>,
            nativeAd: NativeAd?,
            nativeAdView: FrameLayout,
            shimmerView: ShimmerFrameLayout
        ) {
            // With no ad, the shimmer is hidden and the container is left as it was, with no ad
            // view added.
            if (nativeAd == null) {
                shimmerView.visibility = View.GONE
                return
            }
            val inflater = LayoutInflater.from(activity)
            // The layout is inflated with a null parent, so its layout params are applied only by
            // addView at the end.
            val adView = inflater.inflate(R.layout.layout_native_intro, null) as NativeAdView

            // The placeholder is turned off and the container shown before the assets are filled.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            nativeAdView.visibility = View.VISIBLE

            // Each asset view is registered on the NativeAdView before setNativeAd, so the SDK
            // knows which views belong to which assets.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)

            // Each asset is set in its own try block, so a missing view or a bad cast in one is
            // printed and skipped without stopping the rest.
            try {
                (Objects.requireNonNull(adView.headlineView) as TextView).text = nativeAd!!.headline
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // A missing text asset leaves its view INVISIBLE, which keeps its space, while a
                // missing icon uses GONE and collapses it.
                if (nativeAd!!.body == null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (Objects.requireNonNull(adView.bodyView) as TextView).text = nativeAd.body
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (nativeAd!!.callToAction == null) {
                    Objects.requireNonNull(adView.callToActionView).visibility = View.INVISIBLE
                } else {
                    Objects.requireNonNull(adView.callToActionView).visibility = View.VISIBLE
                    (Objects.requireNonNull(adView.callToActionView) as TextView).text = nativeAd.callToAction
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (nativeAd!!.icon == null) {
                    Objects.requireNonNull(adView.iconView).visibility = View.GONE
                } else {
                    (Objects.requireNonNull(adView.iconView) as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    Objects.requireNonNull(adView.iconView).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (nativeAd!!.price == null) {
                    Objects.requireNonNull(adView.priceView).visibility = View.INVISIBLE
                } else {
                    Objects.requireNonNull(adView.priceView).visibility = View.VISIBLE
                    (Objects.requireNonNull(adView.priceView) as TextView).text = nativeAd.price
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (nativeAd!!.starRating == null) {
                    Objects.requireNonNull(adView.starRatingView).visibility = View.INVISIBLE
                } else {
                    (Objects.requireNonNull(adView.starRatingView) as RatingBar).rating = nativeAd.starRating!!.toFloat()
                    Objects.requireNonNull(adView.starRatingView).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (nativeAd!!.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (Objects.requireNonNull(adView.advertiserView) as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The ad is attached only after every asset is bound. Then the container's old
            // children are cleared, so this ad view is the only child left.
            adView.setNativeAd(nativeAd)
            nativeAdView.removeAllViews()
            nativeAdView.addView(adView)
        }
    }
}
