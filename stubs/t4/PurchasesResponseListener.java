// Stand-in for Google Play Billing: receives the purchases a query found.
package t4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases);
}
