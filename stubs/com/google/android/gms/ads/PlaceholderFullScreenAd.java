// Part of the stand-in for the Google Mobile Ads SDK: what its app-open, interstitial and rewarded ads share.
// A placeholder full-screen ad shows no screen of its own: show() reports, on the main looper and in this order,
// shown, impression, the paid event (the reward, for a rewarded ad) and dismissed; a second show() reports that the
// ad was already used.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class PlaceholderFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected PlaceholderFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Posts the loaded ad to the callback on the main looper, as the SDK does for any unit id. */
    protected static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        // Loads here never fail, unlike the SDK, which can call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Shows a rewarded format: the reward is reported after the paid event and before dismissal. */
    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // No activity is started and the passed activity is unused; the SDK opens full-screen
        // content and reports these events as the user views and closes it.
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                if (fullScreenContentCallback != null)
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            });
            return;
        }
        shown = true;
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdImpression();
        });
        main.post(() -> {
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.placeholder());
        });
        if (rewardListener != null) main.post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
