/*
 * AppsFlyer request listener that logs the outcome of one purchase event under the "PurchaseEG"
 * tag, naming the product it was built for.
 */
package tracking;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Logs whether the "af_purchase" event of a product was accepted.
 */
public final class PurchaseEventListener implements AppsFlyerRequestListener {
    private final String productId;

    public PurchaseEventListener(String productId) {
        this.productId = productId;
    }

    @Override
    public void onSuccess() {
        Log.d("PurchaseEG", "af_purchase sent: " + productId);
    }

    @Override
    public void onError(int code, String message) {
        // A failure is logged at error level with its code and message; nothing is retried.
        Log.e("PurchaseEG", "af_purchase failed for " + productId + ": " + code + " " + message);
    }
}
