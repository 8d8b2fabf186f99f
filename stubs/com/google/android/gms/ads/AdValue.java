// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdValue): the value a paid event carries.
package com.google.android.gms.ads;

public class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    /** What a stand-in placeholder earns: nothing, in US dollars, of unknown precision (0). */
    public static AdValue placeholder() {
        return new AdValue(0, "USD", 0L);
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
