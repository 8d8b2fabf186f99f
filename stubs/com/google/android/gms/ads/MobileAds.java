// Stand-in for the Google Mobile Ads SDK's entry point (com.google.android.gms.ads.MobileAds). The stand-in ads need
// no set-up: initialize() only notes that it ran.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing is started, unlike the SDK, which begins its set-up here.
        initialized = true;
    }
}
