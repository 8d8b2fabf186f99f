// Stand-in for Google Play Billing: the billing-client state listener.
package t4;

public interface d_2 {
    void onBillingSetupFinished(com.android.billingclient.api.a_2 billingResult);

    void onBillingServiceDisconnected();
}
