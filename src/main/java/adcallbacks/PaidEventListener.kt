/*
 * The SDK calls this each time a native ad of the unit earns revenue. The value goes to the shared
 * revenue reporter together with the unit's id and response info.
 */
package adcallbacks

import android.content.Context
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.talvinia.app.monetization.adunit.NativeAdUnit
import revenue.AdRevenueReporter

/**
 * Reports the revenue of a shown native ad of adUnit.
 */
class PaidEventListener(private val context: Context, private val adUnit: NativeAdUnit) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AdRevenueReporter.trackRevenue(
            context,
            adValue,
            adUnit.adUnitId,
            adUnit.holder?.nativeAd?.responseInfo,
            AdType.NATIVE
        )
    }
}
