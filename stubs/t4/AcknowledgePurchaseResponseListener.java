// Stand-in for Google Play Billing: receives the result of an acknowledgement (c).
package t4;

public interface AcknowledgePurchaseResponseListener {
    void c(com.android.billingclient.api.a_2 billingResult);
}
