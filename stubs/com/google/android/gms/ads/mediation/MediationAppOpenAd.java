// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.mediation.MediationAppOpenAd): an app-open ad
// served by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
