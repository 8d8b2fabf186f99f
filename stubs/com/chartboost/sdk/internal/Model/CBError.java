// Stand-in for the Chartboost SDK's error type (com.chartboost.sdk.internal.Model.CBError): the show errors that the
// app's dispatcher classes report.
package com.chartboost.sdk.internal.Model;

public class CBError {
    public enum b_2 {
        INTERNET_UNAVAILABLE_AT_SHOW, NO_AD_FOUND, ASSET_MISSING
    }
}
