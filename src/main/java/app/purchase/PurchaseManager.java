/*
 * Drives purchasing through one shared instance. initialize splits the PurchaseItem list into
 * in-app and subscription id lists, creates billingClient with purchasesListener and hands it
 * billingStateListener; when that listener gets result code 0, it marks billing ready and stores
 * the returned details in inAppDetailsMap and subsDetailsMap, keyed by each detail's c value. The
 * price getters and purchase read those maps. purchase records pendingProductId and purchaseType
 * before passing the built params to billingClient, and purchasesListener later uses both to
 * report revenue and to acknowledge purchases. initialize has to run first, since the queries
 * depend on the client and lists it sets up.
 */
package app.purchase;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.collect.ImmutableList;
import com.bratatro.plantdetect.plantidentifier.App;
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import b0.AdRevenueReporter;
import app.ads2.AcknowledgeCallback;
import config.BillingConfig;
import billing.BillingListener;
import timer.TimeoutTask;
import tracking.EventTracker;
import tracking.PurchaseEventListener;
import util.FormatUtils;

import t4.c0_2;
import t4.k_2;
import t4.l_2;
import t4.m0_2;
import t4.m_2;
import t4.q_2;

public final class PurchaseManager {
    /**
     * The annotation silences the lint warning about a static field that may hold context-bound
     * objects.
     */
    @SuppressLint("StaticFieldLeak")

    public static PurchaseManager instance;

    /**
     * Created lazily on the first call; later calls return the same object, along with any state
     * left by an earlier set-up.
     */
    public static PurchaseManager getInstance() {
        if (instance == null)
            instance = new PurchaseManager();
        return instance;
    }

    /**
     * Set in initialize and null before then, so any path that reaches it needs initialize to have
     * run.
     */
    public t4.c_2 billingClient;
    /**
     * Replaced whole by each details response; while subsDetails is still null, purchase returns
     * at once, even in test mode.
     */
    public List<t4.g_2> inAppDetails, subsDetails;
    /**
     * Filled by syncItemsToInApp and syncItemsToSubs; a later detail with the same c value
     * overwrites the earlier one, and no entry is ever removed.
     */
    public final HashMap<String, t4.g_2> inAppDetailsMap = new HashMap<>(), subsDetailsMap = new HashMap<>();
    /**
     * Rebuilt by syncPurchaseItemsToListProduct: type 1 items go to inAppItemIds, every other type
     * to subsItemIds.
     */
    public ArrayList<l_2.b_2> inAppItemIds, subsItemIds;
    public Handler handler;
    /**
     * Posted on handler by setBillingListener when billing is not yet ready; it is given this
     * manager and the listener.
     */
    public TimeoutTask timeoutRunnable;
    /**
     * Guards verifyValidPurchases, which sends its queries only while this is false; it becomes
     * true after that check or when setBillingListener finds billing ready.
     */
    public Boolean purchased = false;
    /** Whether the user owns a product, as the purchase queries and acknowledgements found. */
    public boolean isPurchased;
    /** Whether the user owns a subscription. */
    public boolean isSubscribed;
    /** Set once billing set-up has read the owned subscriptions, or the wait for it timed out. */
    public boolean initBillingFinish;
    /**
     * True only after a set-up result with code 0, and false again on disconnect;
     * setBillingListener reads it to choose between notifying at once and posting the timeout.
     */
    public boolean billingReady;
    public BillingListener billingListener;
    /**
     * The list passed to initialize, test item included in test mode; purchase searches it for the
     * offer id that belongs to a subscription id.
     */
    public List<PurchaseItem> items;

    /**
     * Id and type (1 in-app, 2 subscription) of the last purchase started; purchasesListener
     * applies them to every purchase in each update it receives.
     */
    public String pendingProductId = "";
    public int purchaseType;

    public boolean canotBeser = false;
    public boolean trymBibl = false;
    public boolean dwplhBns = false;
    public final ArrayList canotCelaa = new ArrayList<>();
    public final ArrayList bduElCel = new ArrayList<>();

    /**
     * Passed to the client in initialize. Code 0 with a non-null list reports each purchase and
     * acknowledges it when needed, code 1 is logged as a user cancel, and any other code is only
     * logged.
     */
    public final k_2 purchasesListener = (billingResult, purchases) -> {
        Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.a);
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                double amountMicros = getPriceAmountMicros(purchaseType, pendingProductId);
                String formattedPrice = getFormattedPrice(purchaseType, pendingProductId);
                // Micros to currency units: 4990000 gives 4.99, and a product missing from the
                // maps gives 0.
                float revenue = (float) (amountMicros / 1_000_000.0);
                String productId = pendingProductId;
                int type = purchaseType;
                AdjustEvent adjustEvent = new AdjustEvent("");
                adjustEvent.setRevenue(revenue, formattedPrice);
                Adjust.trackEvent(adjustEvent);
                if (EventTracker.instance == null)
                    EventTracker.instance = new EventTracker();
                // Only type 1 is reported as inapp; any other value, including the initial 0
                // before any purchase starts, is reported as subs.
                String contentType = type == 1 ? "inapp" : "subs";
                HashMap<String, Object> eventValues = new HashMap<>();
                eventValues.put("af_revenue", revenue);
                eventValues.put("af_content_id", productId);
                eventValues.put("af_currency", formattedPrice);
                eventValues.put("af_content_type", contentType);
                AppsFlyerLib.getInstance().logEvent(App.instance, "af_purchase", eventValues, new PurchaseEventListener(productId));
                // Acknowledgement goes ahead only when purchase.a() returns 1; other purchases are
                // reported above and then left alone.
                if (purchase.a() == 1) {
                    String purchaseToken = purchase.b();
                    // The token is checked before the acknowledged flag, so a null token throws
                    // even for an acknowledged purchase, and the exception ends the whole loop.
                    if (purchaseToken == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    t4.a_2 acknowledgeParams = new t4.a_2();
                    acknowledgeParams.a = purchaseToken;
                    // Acknowledge the purchase if it has not been acknowledged yet.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        t4.c_2 client = billingClient;
                        AcknowledgeCallback callback = new AcknowledgeCallback(1, this, purchase);
                        // Each failed check hands its result to callback.c and moves to the next
                        // purchase with continue, so one failure does not stop the loop.
                        if (!client.b()) {
                            com.android.billingclient.api.a_2 notReady = com.android.billingclient.api.b_2.l;
                            client.m(c0_2.a(2, 3, notReady));
                            callback.c(notReady);
                            continue;
                        }
                        if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                            com.android.billingclient.api.a_2 invalidToken = com.android.billingclient.api.b_2.i;
                            client.m(c0_2.a(26, 3, invalidToken));
                            callback.c(invalidToken);
                            continue;
                        }
                        if (!client.l) {
                            com.android.billingclient.api.a_2 unsupported = com.android.billingclient.api.b_2.b;
                            client.m(c0_2.a(27, 3, unsupported));
                            callback.c(unsupported);
                            continue;
                        }
                        // The call gets a 30000 ms limit and a second callback; a null return
                        // sends client.j()'s result to callback.c, as the checks above do.
                        if (client.l(new m0_2(client, acknowledgeParams, callback), 30000L, new q_2(client, callback, 1), client.h()) == null) {
                            com.android.billingclient.api.a_2 failure = client.j();
                            client.m(c0_2.a(25, 3, failure));
                            callback.c(failure);
                        }
                    }
                }
            }
        } else if (billingResult.a == 1) {
            Log.d("PurchaseEG", "onPurchasesUpdated:USER_CANCELED ");
        } else {
            Log.d("PurchaseEG", "onPurchasesUpdated:... ");
        }
    };

    /**
     * Handles the connection result for the client built in initialize. The ownership check runs
     * first whatever the code; only code 0 sets billingReady and sends the details queries.
     */
    public final t4.d_2 billingStateListener = new t4.d_2() {
        @Override
        public void onBillingSetupFinished(@NonNull com.android.billingclient.api.a_2 billingResult) {
            Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.a);
            verifyValidPurchases();

            if (billingResult.a == 0) {
                billingReady = true;
                // An empty id list is not queried, so its detail list keeps its old value and its
                // map gets nothing new.
                if (inAppItemIds.size() > 0) {
                    l_2.a_2 builder = new l_2.a_2();
                    builder.a(inAppItemIds);
                    l_2 inAppQuery = new l_2(builder);
                    // The response's result code is not read; the list replaces inAppDetails and
                    // is merged into inAppDetailsMap.
                    billingClient.c(inAppQuery, (billingResult1, productDetailsList) -> {
                        Log.d("PurchaseEG", "onSkuINAPDetailsResponse: " + productDetailsList.size());
                        inAppDetails = productDetailsList;
                        syncItemsToInApp();
                    });
                }
                if (subsItemIds.size() > 0) {
                    l_2.a_2 builder = new l_2.a_2();
                    builder.a(subsItemIds);
                    l_2 subsQuery = new l_2(builder);
                    for (l_2.b_2 subsItem : subsItemIds)
                        Log.d("PurchaseEG", "onBillingSetupFinished: " + subsItem.a);

                    billingClient.c(subsQuery, (billingResult12, productDetailsList) -> {
                        Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + productDetailsList.size());
                        subsDetails = productDetailsList;
                        syncItemsToSubs();
                    });
                } else {
                    Log.d("PurchaseEG", "onBillingSetupFinished: listSubscriptionId empty");
                }
            } else if (billingResult.a == 2 || billingResult.a == 6) {
                Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Only the flag is cleared; nothing here reconnects, so later setBillingListener calls
            // wait for their timeout.
            billingReady = false;
        }
    };


    /**
     * Type 1 returns the text c from the detail's a(); any other type takes the last pricing phase
     * of the last offer. With offers [o1, o2] where o2 has phases [p1, p2], the result is p2.c. An
     * unknown id gives an empty string.
     */
    public String getFormattedPrice(int type, String productId) {
        t4.g_2 productDetails;
        if (type == 1)
            productDetails = this.inAppDetailsMap.get(productId);
        else
            productDetails = this.subsDetailsMap.get(productId);

        if (productDetails == null)
            return "";

        if (type == 1)
            return productDetails.a().c;
        else {
            // With no offers the index is -1 and get throws IndexOutOfBoundsException; the same
            // holds for an empty phase list.
            int lastIndexOfPricingPhases = productDetails.i.size() - 1;
            List<t4.g_2.b_2> listPricingPhase = ((t4.g_2.d_2) productDetails.i.get(lastIndexOfPricingPhases)).c.a;
            return listPricingPhase.get(listPricingPhase.size() - 1).c;
        }
    }

    /**
     * The same last-offer, last-phase choice as getFormattedPrice, but it returns and logs the
     * phase's a value; an unknown id gives an empty string.
     */
    public String getSubscriptionPrice(String id) {
        final t4.g_2 productDetails = subsDetailsMap.get(id);
        if (productDetails == null)
            return "";
        int size = productDetails.i.size() - 1;

        List<t4.g_2.b_2> listPricingPhase = ((t4.g_2.d_2) productDetails.i.get(size)).c.a;

        Log.e("PurchaseEG", "getPriceSub: " + listPricingPhase.get(listPricingPhase.size() - 1).a);
        return listPricingPhase.get(listPricingPhase.size() - 1).a;
    }

    /**
     * The same lookup as getFormattedPrice, but it returns the b value widened to double, and 0
     * for an unknown id; purchasesListener divides the result by one million.
     */
    public double getPriceAmountMicros(int type, String productId) {
        t4.g_2 productDetails;
        if (type == 1)
            productDetails = this.inAppDetailsMap.get(productId);
        else
            productDetails = this.subsDetailsMap.get(productId);

        if (productDetails == null)
            return 0;

        long amountMicros;
        if (type == 1)
            amountMicros = productDetails.a().b;
        else {
            int lastIndexOfPricingPhases = productDetails.i.size() - 1;
            List<t4.g_2.b_2> listPricingPhase = ((t4.g_2.d_2) productDetails.i.get(lastIndexOfPricingPhases)).c.a;
            amountMicros = listPricingPhase.get(listPricingPhase.size() - 1).b;
        }
        return amountMicros;
    }

    /**
     * The order matters: the test item goes into the caller's own list, the id lists are built
     * from that list, and only then is the client created, so set-up sees both lists. Calling this
     * twice in test mode adds the test item twice.
     */
    public void initialize(App app, ArrayList<PurchaseItem> items) {
        if (BillingConfig.testMode) {
            items.add(new PurchaseItem());
        }
        this.items = items;
        this.syncPurchaseItemsToListProduct(items);
        AdRevenueReporter revenueReporter = new AdRevenueReporter();
        // This check comes after items and the id lists have already been replaced, so a null app
        // still changes them.
        if (app == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        k_2 listener = this.purchasesListener;
        if (listener == null)
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        t4.c_2 client;
        if (listener != null)
            client = new t4.c_2(revenueReporter, app, listener);
        else
            client = new t4.c_2(revenueReporter, app);
        billingClient = client;
        // The set-up result arrives later in billingStateListener; nothing here waits for it.
        billingClient.e(billingStateListener);
    }

    /**
     * When billing is already ready, the listener is told at once and purchased becomes true.
     * Otherwise a TimeoutTask is posted after timeout milliseconds. new Handler() binds to the
     * calling thread's Looper, so call this from a thread that has one.
     */
    public void setBillingListener(BillingListener billingListener, int timeout) {
        FormatUtils.logValue("setBillingListener: timeout ", timeout, "PurchaseEG");
        this.billingListener = billingListener;
        if (billingReady) {
            Log.d("PurchaseEG", "setBillingListener: finish");
            billingListener.onBillingInitialized();
            // Setting this makes a later set-up result skip the queries in verifyValidPurchases.
            purchased = true;
        } else {
            handler = new Handler();
            timeoutRunnable = new TimeoutTask(1, this, billingListener);
            handler.postDelayed(timeoutRunnable, timeout);
        }
    }

    /**
     * Nothing happens until subscription details exist. In test mode, once in-app details exist,
     * it shows TestPurchaseDialog for the detail stored under the test id, which may be null;
     * otherwise it chooses an offer of subscription id and builds the params for billingClient.
     */
    public void purchase(PayWallActivity activity, String id) {
        if (subsDetails == null)
            return;
        if (BillingConfig.testMode) {
            if (inAppDetails != null) {
                t4.g_2 item = inAppDetailsMap.get("android.test.purchased");
                if (BillingConfig.testMode) {
                    new TestPurchaseDialog(item, activity).show();
                } else if (item != null) {
                    Log.d("PurchaseEG", "purchase: " + item);
                    this.pendingProductId = "android.test.purchased";
                    this.purchaseType = 1;
                    t4.e_2.b_2.a_2 paramBuilder = new t4.e_2.b_2.a_2();
                    paramBuilder.a = item;
                    if (item.a() != null) {
                        String oneTimeOfferToken = item.a().d;
                        if (oneTimeOfferToken != null)
                            paramBuilder.b = oneTimeOfferToken;
                    }
                    zzaa.zzc(paramBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    if (paramBuilder.a.i != null)
                        zzaa.zzc(paramBuilder.b,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    final ImmutableList<t4.e_2.b_2> paramsList = ImmutableList.of(new t4.e_2.b_2(paramBuilder));
                    final t4.e_2.a_2 params = new t4.e_2.a_2();
                    params.a = new ArrayList<>(paramsList);
                    final t4.e_2 billingParams = params.a();
                    int responseCode = billingClient.f(activity, billingParams).a;
                }
            }
        } else {
            t4.g_2 item = subsDetailsMap.get(id);
            if (item == null)
                return;
            List<t4.g_2.d_2> subscriptionOfferDetails = item.i;
            if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty())
                return;
            String offerId = null;
            // offerId is the offerToken of the first item whose productId equals id; it stays null
            // when no item matches, and then no offer below can match it.
            for (PurchaseItem purchaseItem : items) {
                if (purchaseItem.productId.equals(id)) {
                    offerId = purchaseItem.offerToken;
                    break;
                }
            }
            String offerToken = "";
            // Takes b from the first offer whose a equals offerId: with offers (x, t1) and (y, t2)
            // and offerId y, the token is t2.
            for (t4.g_2.d_2 offer : subscriptionOfferDetails) {
                if (offer.a != null && offer.a.equals(offerId)) {
                    offerToken = offer.b;
                    break;
                }
            }
            // With offerId z, which matches neither offer, the token falls back to t2 from the
            // last offer.
            if (offerToken.isEmpty()) {
                // Get the token of the last offer.
                offerToken = subscriptionOfferDetails.get(subscriptionOfferDetails.size() - 1).b;
            }
            Log.d("PurchaseEG", "subscribe: offerToken: " + offerToken);

            // Recorded before the params are sent so that purchasesListener can price and report
            // whatever update follows.
            this.pendingProductId = id;
            this.purchaseType = 2;

            t4.e_2.b_2.a_2 paramBuilder = new t4.e_2.b_2.a_2();
            paramBuilder.a = item;
            if (item.a() != null) {
                String oneTimeOfferToken = item.a().d;
                if (oneTimeOfferToken != null)
                    paramBuilder.b = oneTimeOfferToken;
            }
            // The fallback token can itself be empty or null; TextUtils.isEmpty catches both, and
            // this throws before anything is sent.
            if (TextUtils.isEmpty(offerToken))
                throw new IllegalArgumentException("offerToken can not be empty");
            paramBuilder.b = offerToken;
            zzaa.zzc(paramBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            if (paramBuilder.a.i != null)
                zzaa.zzc(paramBuilder.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            final ImmutableList<t4.e_2.b_2> paramsList = ImmutableList.of(new t4.e_2.b_2(paramBuilder));
            final t4.e_2.a_2 params = new t4.e_2.a_2();
            params.a = new ArrayList<>(paramsList);
            final t4.e_2 billingParams = params.a();
            int responseCode = billingClient.f(activity, billingParams).a;
        }
    }

    /**
     * Sends one inapp query and one subs query, each to its own listener class, only while
     * purchased is false; it then sets purchased, so a second set-up result sends nothing.
     */
    private void verifyValidPurchases() {
        if (!purchased) {
            Log.d("PurchaseEG", "isPurchased : " + subsItemIds.size());
            if (inAppItemIds != null) {
                m_2.a_2 inAppParams = new m_2.a_2();
                inAppParams.a = "inapp";
                billingClient.d(inAppParams.a(), new InAppPurchasesListener(this));
            }
            if (subsItemIds != null) {
                m_2.a_2 subsParams = new m_2.a_2();
                subsParams.a = "subs";
                billingClient.d(subsParams.a(), new SubscriptionPurchasesListener(this, true));
            }
        }
        purchased = true;
    }

    /**
     * Entries are added without clearing the map, so an id missing from a later response keeps its
     * old details.
     */
    private void syncItemsToInApp() {
        for (t4.g_2 productDetail : inAppDetails) {
            inAppDetailsMap.put(productDetail.c, productDetail);
        }
    }

    /**
     * Does for subscription details what syncItemsToInApp does for in-app ones.
     */
    private void syncItemsToSubs() {
        for (t4.g_2 productDetail : subsDetails) {
            subsDetailsMap.put(productDetail.c, productDetail);
        }
    }

    /**
     * Both lists are rebuilt from scratch. A PurchaseItem(String) entry (type 2) goes to
     * subsItemIds, and the test item (type 1) goes to inAppItemIds.
     */
    private void syncPurchaseItemsToListProduct(ArrayList<PurchaseItem> items) {
        inAppItemIds = new ArrayList<>();
        subsItemIds = new ArrayList<>();
        for (PurchaseItem item : items) {
            if (item.type == 1) {
                l_2.b_2.a_2 productBuilder = new l_2.b_2.a_2();
                productBuilder.a = item.productId;
                productBuilder.b = "inapp";
                inAppItemIds.add(productBuilder.a());
            } else {
                l_2.b_2.a_2 productBuilder = new l_2.b_2.a_2();
                productBuilder.a = item.productId;
                productBuilder.b = "subs";
                subsItemIds.add(productBuilder.a());
            }
        }
        Log.d("PurchaseEG", "syncPurchaseItemsToListProduct: listINAPId " + inAppItemIds.size());
        Log.d("PurchaseEG", "syncPurchaseItemsToListProduct: listSubscriptionId " + subsItemIds.size());
    }
}
