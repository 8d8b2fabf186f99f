/*
 * Each revenue event of the banner goes to two places: the shared revenue reporter, with the
 * view's unit id and response info, and AppMetrica's external ad revenue report.
 */
package ads

import android.content.Context
import app.monetization.NativeAdManager
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import io.appmetrica.analytics.AppMetrica
import revenue.AdRevenueReporter

/**
 * Reports the revenue of a banner, to analytics and to AppMetrica.
 */
class PaidEventListener(
    private val adManager: NativeAdManager,
    private val context: Context,
    private val adView: AdView
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // Reads responseInfo when the event fires, so it describes the ad the view is showing at
        // that moment.
        AdRevenueReporter.trackRevenue(context, adValue, adView.adUnitId, adView.responseInfo, AdType.BANNER)
        AppMetrica.reportExternalAdRevenue(adValue, adView)
    }
}
