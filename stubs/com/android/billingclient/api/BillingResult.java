// Stand-in for Google Play Billing (com.android.billingclient.api.BillingResult): a response code (a).
package com.android.billingclient.api;

public class BillingResult {
    public final int a;

    public BillingResult(int responseCode) {
        a = responseCode;
    }

    @Override
    public String toString() {
        return "Response Code: " + a;
    }
}
