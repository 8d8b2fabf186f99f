/*
 * Sends "paid_ad_impression" events to Firebase Analytics for two ad sources. trackRevenue builds
 * a full bundle from a Google AdValue, while report, for MAX ads, sends only the format and a
 * fixed source, with no value or currency.
 */
package revenue

import android.content.Context
import android.os.Bundle
import com.ads.control.funtion.AdType
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a paid ad impression to analytics: its value in currency units, the currency, the
 * precision, the unit, the format and the network that served it.
 */
object AdRevenueReporter {
    fun trackRevenue(context: Context, adValue: AdValue, adUnitId: String, responseInfo: ResponseInfo?, adType: AdType) {
        val bundle = Bundle().apply {
            // Micros become currency units: 1_500_000 micros gives 1.5.
            putDouble("value", adValue.valueMicros / 1_000_000.0)
            putString("currency", adValue.currencyCode)
            // precisionType is AdValue's integer precision code, stored as is.
            putInt("precision", adValue.precisionType)
            putString("ad_unit_id", adUnitId)
            putString("ad_format", adType.name)
            // Without response info the source is an empty string, not an absent key.
            putString("ad_source", responseInfo?.mediationAdapterClassName ?: "")
        }
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle)
    }

    /** A paid MAX impression, by format. */
    fun report(context: Context, ad: MaxAd?, adType: AdType) {
        // A null ad logs nothing.
        ad ?: return
        val bundle = Bundle().apply {
            putString("ad_format", adType.name)
            putString("ad_source", "applovin")
        }
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle)
    }
}
