/*
 * Logs and reports each paid event of a rewarded interstitial ad, to AdRevenueReporter under the
 * REWARDED type and to AppMetrica. The ad unit id and response info are read from the ad itself,
 * not from a RewardAdUnit.
 */
package app.ads

import android.content.Context
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import revenue.AdRevenueReporter
import io.appmetrica.analytics.AppMetrica

class RewardedInterstitialPaidListener(val context: Context,val ad: RewardedInterstitialAd): OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {

        // The value is in millionths of the currency unit, so 1500000 stands for one and a half
        // units.
        android.util.Log.d(
            "RewardAdUnit",
            "OnPaidEvent Reward:" + adValue.getValueMicros()
        );
        AdRevenueReporter.trackRevenue(
            context,
            adValue,
            ad.adUnitId,
            ad.responseInfo,
            AdType.REWARDED,
        )

        AppMetrica.reportExternalAdRevenue(adValue, ad)
    }


}
