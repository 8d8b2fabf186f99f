// Stand-in for the AppLovin MAX interstitial (com.applovin.mediation.ads.MaxInterstitialAd): it holds a placeholder
// ad from the start. showAd() shows no screen of its own: it reports, on the main looper and in the SDK's order,
// displayed, the revenue and hidden; once shown the ad is no longer ready.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready = true;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        MaxAd ad = new MaxAd() {
        };
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
        main.post(() -> {
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
        main.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
