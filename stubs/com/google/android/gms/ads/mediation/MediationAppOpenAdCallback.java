// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.mediation.MediationAppOpenAdCallback): named only
// as a type by the app's mediation adapter.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
}
