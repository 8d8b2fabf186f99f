// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.ResponseInfo): which adapter served an ad.
// Every stand-in placeholder is served by the AdMob adapter itself.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        // Fixed here, while the SDK names whichever adapter actually served the ad.
        return AdMobAdapter.class.getName();
    }
}
