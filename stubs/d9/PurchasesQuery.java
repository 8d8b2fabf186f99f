// Stand-in for a Google Play Billing internal the app names as d9.PurchasesQuery: only its response listener type.
package d9;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchasesQuery {
    private PurchasesQuery() {
    }

    public interface ResponseListener {
        void onQueryPurchasesResponse(BillingResult billingResult, List<Object> purchases);
    }
}
