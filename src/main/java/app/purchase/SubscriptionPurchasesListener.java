/*
 * Reads a subscription query's purchases into the manager's flags and, for the query marked
 * finishInit, closes billing set-up by cancelling the pending timeout and telling the billing
 * listener.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

import t4.PurchasesResponseListener;

/**
 * Marks the user as subscribed when the subscription query finds a bought subscription. With
 * finishInit, billing then counts as initialised, and a listener still waiting for that is told
 * (its timeout cancelled).
 */
public final class SubscriptionPurchasesListener implements PurchasesResponseListener {
    private final PurchaseManager manager;
    private final boolean finishInit;

    public SubscriptionPurchasesListener(PurchaseManager manager, boolean finishInit) {
        this.manager = manager;
        this.finishInit = finishInit;
    }

    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1) {
                    manager.isPurchased = true;
                    manager.isSubscribed = true;
                }
            }
        }
        // The finish step runs whatever billingResult.a holds, so set-up ends even when no
        // purchases were read.
        if (!finishInit) return;
        manager.initBillingFinish = true;
        // The listener is told only if the timeout was still pending; if it had already run or was
        // never posted, nothing is called here.
        if (manager.timeoutRunnable != null && manager.handler != null) {
            manager.handler.removeCallbacks(manager.timeoutRunnable);
            manager.timeoutRunnable = null;
            manager.billingListener.onBillingInitialized();
        }
    }
}
