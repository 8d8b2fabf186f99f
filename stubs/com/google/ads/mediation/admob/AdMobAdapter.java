// Stand-in for the Google Mobile Ads SDK (com.google.ads.mediation.admob.AdMobAdapter): the adapter class whose
// network extras a request carries; the stand-in names it as the adapter that served each placeholder.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
