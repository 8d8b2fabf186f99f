// Stand-in for Google Play Billing: the BillingResult the app's billing code names as a_2 (response code in a).
package com.android.billingclient.api;

public class a_2 extends BillingResult {
    public a_2(int responseCode) {
        super(responseCode);
    }
}
