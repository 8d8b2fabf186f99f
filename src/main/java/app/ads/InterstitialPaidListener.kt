/*
 * Forwards each paid event of an interstitial to AdRevenueReporter, tagged INTERSTITIAL with the
 * unit's id, and to AppMetrica, reading the underlying ad from the AdWrapper.
 */
package app.ads

import android.content.Context
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.talvinia.app.monetization.adunit.InterstitialAdUnit
import wrapper.AdWrapper
import revenue.AdRevenueReporter
import io.appmetrica.analytics.AppMetrica

class InterstitialPaidListener(val context:Context, val adUnit: InterstitialAdUnit,val adInfo: AdWrapper):OnPaidEventListener{
    override fun onPaidEvent(advalue: AdValue) {

        AdRevenueReporter.trackRevenue(
            context,
            advalue,
            adUnit.adUnitId,
            adInfo.admobAd?.responseInfo,
            AdType.INTERSTITIAL,
        )
        AppMetrica.reportExternalAdRevenue(advalue, adInfo.admobAd)
    }

}
