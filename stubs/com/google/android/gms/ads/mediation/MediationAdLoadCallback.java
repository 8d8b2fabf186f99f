// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.mediation.MediationAdLoadCallback): the type of
// the callback a mediation adapter is built with; the app's adapter calls none of its members.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
}
