// Stand-in for the Apero ad library's app-open manager (com.ads.control.admob.AppOpenManager): holds the loaded
// app-open ad, the activity to show it on, and whether a full-screen ad is on screen.
package com.ads.control.admob;

import android.app.Activity;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager {
    private static AppOpenManager instance;

    /** The loaded app-open ad, or null. */
    public AppOpenAd f;
    /** The activity the ad is shown on. */
    public Activity h;
    private boolean fullScreenAdShowing;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    public boolean isFullScreenAdShowing() {
        return fullScreenAdShowing;
    }

    public void setFullScreenAdShowing(boolean showing) {
        fullScreenAdShowing = showing;
    }
}
