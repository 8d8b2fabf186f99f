/*
 * The billing client calls c with the result of acknowledging purchase. Success sets flags on the
 * shared PurchaseManager; any other result is only logged.
 */
package app.ads2;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import app.purchase.PurchaseManager;
import t4.AcknowledgePurchaseResponseListener;

/**
 * Result of acknowledging a bought product: once acknowledged, the user owns it (a subscription
 * when the flow was one). Kind 1 is the only kind.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    private final int kind;
    private final PurchaseManager manager;
    private final Purchase purchase;

    public AcknowledgeCallback(int kind, PurchaseManager manager, Purchase purchase) {
        this.kind = kind;
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void c(com.android.billingclient.api.a_2 billingResult) {
        Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + billingResult.a + " " + purchase.c());
        // Only a value of 0 in a sets the flags; any other value leaves them as they were.
        if (billingResult.a == 0) {
            manager.isPurchased = true;
            // With purchaseType 1 only isPurchased becomes true; with 2, isSubscribed does too.
            if (manager.purchaseType == 2) manager.isSubscribed = true;
        }
    }
}
