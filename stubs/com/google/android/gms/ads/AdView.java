// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView): a plain banner view. loadAd() fills it,
// on the main looper, with a placeholder of the set size and reports onAdLoaded; once the view is on screen it
// reports the impression and the paid event.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionPending;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * A new object even before any load, whereas the SDK gives null until an ad has loaded.
     */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /**
     * The request, unit id and size are not checked here and the load always succeeds with a
     * placeholder; the SDK fetches a real ad, throws if size or unit id is unset, and can report
     * onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            // With no size set this falls back to 50 dp, where the SDK would refuse to load at
            // all.
            int heightDp = adSize == null ? 50 : adSize.getHeight();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.round(heightDp * getResources().getDisplayMetrics().density)));
            if (adListener != null) adListener.onAdLoaded();
            impressionPending = true;
            if (isAttachedToWindow()) recordImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (impressionPending) new Handler(Looper.getMainLooper()).post(this::recordImpression);
    }

    private void recordImpression() {
        if (!impressionPending) return;
        impressionPending = false;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.placeholder());
    }
}
