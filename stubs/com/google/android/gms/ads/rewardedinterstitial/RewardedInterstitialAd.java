// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd):
// a placeholder rewarded interstitial (see PlaceholderFullScreenAd); show() reports the reward before the ad is
// dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

/**
 * Lacks the SDK's static load(); only this package can construct one.
 */
public class RewardedInterstitialAd extends PlaceholderFullScreenAd {
    RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        super.show(activity, listener);
    }
}
