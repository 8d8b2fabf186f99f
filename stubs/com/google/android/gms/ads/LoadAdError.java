// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.LoadAdError): the error a failed load reports.
// The stand-in's loads do not fail; the type is what the app's load callbacks receive.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
