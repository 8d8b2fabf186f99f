/*
 * Runnable that reads the reward amount, name, success flag and zone id from a message payload. It
 * looks up that zone's rewarded-ad entry through the controller and reports video completion to
 * the entry's mediation callback. A reward item follows only when success is true. A missing entry
 * or callback makes the task do nothing.
 */
package app.adcolony.bridge;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import mediation.RewardItem2;
import mediation.RewardedAdController;
import mediation.RewardedAdEntry;

public final class RewardCompleteTask implements Runnable {

    public final com.adcolony.sdk.g_2 controller;
    public final ViewMessage message;

    public RewardCompleteTask(final com.adcolony.sdk.g_2 controller, final ViewMessage message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void run() {
        final MessagePayload payload = message.payload;
        final int rewardAmount = payload.getInt("reward_amount");
        final String rewardName = payload.getString("reward_name");
        final boolean success = payload.getBoolean("success");
        final String zoneId = payload.getString("zone_id");
        // The cast requires the controller's p field to hold a RewardedAdController.
        final RewardedAdEntry entry = ((RewardedAdController) (controller.p)).getEntry(zoneId);
        if (entry != null) {
            final MediationRewardedAdCallback callback = entry.rewardedAdCallback;
            if (callback != null) {
                callback.onVideoComplete();
                if (success) {
                    entry.rewardedAdCallback.onUserEarnedReward(new RewardItem2(rewardName, rewardAmount));
                }
            }
        }
    }

}
