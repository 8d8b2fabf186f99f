// Stand-in for Google Play Billing: the purchases-updated listener, told how a purchase flow ended.
package t4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface k_2 {
    void onPurchasesUpdated(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases);
}
