// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase): a purchase as its JSON (c); a() is the
// purchase state (1 purchased, 2 pending), b() the purchase token, c() the product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        c = new JSONObject(originalJson);
    }

    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public ArrayList<String> c() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int k = 0; k < ids.length(); k++) products.add(ids.optString(k));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
