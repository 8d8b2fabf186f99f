/*
 * Checks each purchase the in-app query returns and sets the manager's isPurchased flag on a
 * match.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

import t4.PurchasesResponseListener;

/**
 * Marks the user as having purchased when the in-app query finds a bought product.
 */
public final class InAppPurchasesListener implements PurchasesResponseListener {
    private final PurchaseManager manager;

    public InAppPurchasesListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0) return;
        // Only ever sets true: a response with no match leaves an earlier true in place.
        for (Purchase purchase : purchases)
            if (purchase.a() == 1) manager.isPurchased = true;
    }
}
