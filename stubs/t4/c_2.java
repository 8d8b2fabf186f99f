// Stand-in for Google Play Billing: the billing client (BillingClientImpl), with no Play Store behind it.
// It connects at once, serves details for any product the app asks about (each at one stand-in price, 1.00 USD),
// and answers unpaid: no purchases are owned and every purchase flow ends as cancelled by the user (1).
// Only a test's own call to recordPurchaseForTest() puts a purchase in the store (which starts empty for each running
// application); the queries then return it, a purchase flow for its product ends with it bought, and it can be
// acknowledged. Results come on the main looper.
package t4;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class c_2 {
    private static final long PRICE_MICROS = 1_000_000L;
    private static final String CURRENCY = "USD";
    private static final Map<String, List<Purchase>> purchasesByType = new HashMap<>();
    private static Application storeOwner;

    /** Whether the connected service can acknowledge purchases. */
    public boolean l;
    private final k_2 purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public c_2(Object billingLogger, Context context, k_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public c_2(Object billingLogger, Context context) {
        this(billingLogger, context, null);
    }

    /** Test only: records that the user owns productId ("inapp" or "subs"), unacknowledged. */
    public static synchronized Purchase recordPurchaseForTest(String productId, String productType) {
        try {
            List<Purchase> owned = store().computeIfAbsent(productType, type -> new ArrayList<>());
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.test-" + owned.size())
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token:" + productType + ":" + productId)
                    .put("quantity", 1)
                    .put("autoRenewing", "subs".equals(productType))
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString());
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchases of the running application. */
    private static synchronized Map<String, List<Purchase>> store() {
        Application application = ActivityThread.currentApplication();
        if (application != storeOwner) {
            storeOwner = application;
            purchasesByType.clear();
        }
        return purchasesByType;
    }

    private static synchronized List<Purchase> owned(String productType) {
        List<Purchase> owned = store().get(productType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    private static synchronized Purchase ownedPurchaseOf(String productId) {
        for (List<Purchase> owned : store().values())
            for (Purchase purchase : owned)
                if (purchase.c().contains(productId)) return purchase;
        return null;
    }

    private static com.android.billingclient.api.a_2 ok() {
        return new com.android.billingclient.api.a_2(0);
    }

    /** startConnection */
    public void e(d_2 listener) {
        main.post(() -> {
            ready = true;
            l = true;
            listener.onBillingSetupFinished(ok());
        });
    }

    /** isReady */
    public boolean b() {
        return ready;
    }

    /** queryProductDetailsAsync */
    public void c(l_2 params, ProductDetailsResponseListener listener) {
        String price = NumberFormat.getCurrencyInstance(Locale.US).format(PRICE_MICROS / 1_000_000.0);
        List<g_2> details = new ArrayList<>();
        for (l_2.b_2 product : params.products)
            details.add(new g_2(product.a, product.b, price, PRICE_MICROS, CURRENCY));
        main.post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    /** queryPurchasesAsync */
    public void d(m_2 params, PurchasesResponseListener listener) {
        List<Purchase> owned = owned(params.productType);
        main.post(() -> listener.onQueryPurchasesResponse(ok(), owned));
    }

    /** launchBillingFlow: the flow's outcome goes to the purchases-updated listener. */
    public com.android.billingclient.api.a_2 f(Activity activity, e_2 params) {
        if (!ready) return com.android.billingclient.api.b_2.l;
        Purchase bought = ownedPurchaseOf(params.products.get(0).productDetails.c);
        if (purchasesUpdatedListener != null) {
            main.post(() -> {
                if (bought != null) {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(bought);
                    purchasesUpdatedListener.onPurchasesUpdated(ok(), purchases);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(new com.android.billingclient.api.a_2(1), null);
                }
            });
        }
        return ok();
    }

    /** Marks the purchase with this token acknowledged; a token the store does not hold is not owned (8). */
    com.android.billingclient.api.a_2 acknowledge(String purchaseToken) {
        for (List<Purchase> owned : store().values()) {
            for (Purchase purchase : owned) {
                if (purchase.b().equals(purchaseToken)) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return ok();
                }
            }
        }
        return new com.android.billingclient.api.a_2(8);
    }

    /** Runs a request on the handler; if it has not finished after timeoutMillis, cancels it and runs onTimeout. */
    public Future<?> l(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(request);
        handler.post(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The handler results are delivered on. */
    public Handler h() {
        return main;
    }

    /** The result for a request that could not be started. */
    public com.android.billingclient.api.a_2 j() {
        return com.android.billingclient.api.b_2.l;
    }

    /** Logs a failed call. */
    public void m(String logEntry) {
        Log.w("BillingClient", logEntry);
    }
}
