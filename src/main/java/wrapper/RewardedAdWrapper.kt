/*
 * Holds exactly one loaded rewarded ad. The private constructor is reached only through the two
 * public ones, and each of them fills one slot and leaves the other null. Setting the callback and
 * showing are sent to both slots through null-safe calls, so only the ad that is present receives
 * them.
 */
package wrapper

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * One loaded rewarded ad, of either rewarded format.
 */
class RewardedAdWrapper private constructor(
    val rewardedAd: RewardedAd?,
    val rewardedInterstitialAd: RewardedInterstitialAd?
) {
    constructor(ad: RewardedAd) : this(ad, null)
    constructor(ad: RewardedInterstitialAd) : this(null, ad)

    fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
        rewardedAd?.fullScreenContentCallback = callback
        rewardedInterstitialAd?.fullScreenContentCallback = callback
    }

    fun show(activity: Activity, onUserEarnedReward: OnUserEarnedRewardListener) {
        rewardedAd?.show(activity, onUserEarnedReward)
        rewardedInterstitialAd?.show(activity, onUserEarnedReward)
    }
}
