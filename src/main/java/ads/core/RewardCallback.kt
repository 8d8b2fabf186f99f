/*
 * Adapts a Tasks success listener and a Mobile Ads reward listener to one callback. For kind 0 a
 * success result is forwarded directly, and any other kind routes it through S0.a. An earned
 * reward is always delivered wrapped in RewardWrapper, whatever the kind.
 */
package ads.core

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.S0
import reward.RewardWrapper

internal class RewardCallback(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, OnUserEarnedRewardListener {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback(result)
            else -> S0.a(callback, result)
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        callback(RewardWrapper(rewardItem))
    }
}
