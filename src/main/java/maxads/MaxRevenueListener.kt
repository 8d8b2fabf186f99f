/*
 * Forwards each paid MAX impression to AdRevenueReporter, always labelled as an interstitial.
 */
package maxads

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.ads.control.funtion.AdType
import revenue.AdRevenueReporter

/**
 * Reports the revenue of a shown MAX interstitial. Kind 0 is the only kind.
 */
class MaxRevenueListener(private val context: Context, private val kind: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        // The stored context is handed on, so the analytics instance is obtained at report time.
        AdRevenueReporter.report(context, ad, AdType.INTERSTITIAL)
    }
}
