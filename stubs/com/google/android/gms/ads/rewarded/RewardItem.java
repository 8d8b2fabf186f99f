// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.rewarded.RewardItem): the reward a rewarded ad
// hands to OnUserEarnedRewardListener. The app reads none of its fields.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
