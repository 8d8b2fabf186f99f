// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.rewarded.RewardedAd): a placeholder rewarded ad
// (see PlaceholderFullScreenAd): any unit id loads one, and show() reports the reward before the ad is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

public class RewardedAd extends PlaceholderFullScreenAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request; the real SDK fetches over the network and may report a load
     * failure.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(new RewardedAd(adUnitId), callback);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        super.show(activity, listener);
    }
}
