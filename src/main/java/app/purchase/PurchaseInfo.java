/*
 * Wraps the product id list taken from a billing Purchase. fromPurchase gets that list from
 * purchase.c() and passes it to the constructor, which keeps it as skus.
 */
package app.purchase;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseInfo {

    public final List<String> skus;

    /**
     * The list itself is stored, not a copy, so later changes to the caller's list show through
     * skus.
     */
    public PurchaseInfo(ArrayList<String> skus) {
        this.skus = skus;
    }

    public static PurchaseInfo fromPurchase(Purchase purchase) {
        JSONObject jsonObject = purchase.c;
        TextUtils.isEmpty(jsonObject.optString("orderId"));
        jsonObject.optString("packageName");
        ArrayList<String> skus = purchase.c();
        jsonObject.optLong("purchaseTime");
        purchase.a();
        purchase.b();
        jsonObject.optInt("quantity", 1);
        jsonObject.optBoolean("autoRenewing");
        jsonObject.optBoolean("acknowledged", true);
        return new PurchaseInfo(skus);
    }
}
