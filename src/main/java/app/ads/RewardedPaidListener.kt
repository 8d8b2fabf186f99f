/*
 * Logs each paid event of a rewarded ad, then reports it to AdRevenueReporter and AppMetrica,
 * using the unit id and response info carried by the ad.
 */
package app.ads

import android.content.Context
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import revenue.AdRevenueReporter
import io.appmetrica.analytics.AppMetrica

class RewardedPaidListener(val context: Context,val rewardedAd: RewardedAd):OnPaidEventListener{
    override fun onPaidEvent(adValue: AdValue) {

        android.util.Log.d(
            "RewardAdUnit",
            "OnPaidEvent Reward:" + adValue.getValueMicros()
        )
        // Tagged REWARDED, the same type the rewarded interstitial listener uses, so the two
        // formats are not told apart here.
        AdRevenueReporter.trackRevenue(
            context,
            adValue,
            rewardedAd.adUnitId,
            rewardedAd.responseInfo,
            AdType.REWARDED,
        )
        AppMetrica.reportExternalAdRevenue(adValue, rewardedAd)

    }
}
