/*
 * Reports each paid event of an app-open ad twice: to AdRevenueReporter with the unit's id, the
 * ad's response info and the APP_OPEN type, then to AppMetrica as external ad revenue.
 */
package app.ads

import android.content.Context
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talvinia.app.monetization.adunit.AppOpenAdUnit
import revenue.AdRevenueReporter
import io.appmetrica.analytics.AppMetrica

class AppOpenPaidListener(val context:Context,val adUnit: AppOpenAdUnit, val ad: AppOpenAd):
    OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AdRevenueReporter.trackRevenue(
            context,
            adValue,
            adUnit.adUnitId,
            ad.responseInfo,
            AdType.APP_OPEN,
        )
        AppMetrica.reportExternalAdRevenue(adValue, ad)
    }
}
