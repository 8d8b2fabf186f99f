// Stand-in for Google Play Billing: the details of a product (id c, title e, description f, one-time offer a(),
// subscription offers i). Each offer has one price; a pricing phase holds the formatted price (a), the amount in
// micros (b) and the currency code (c).
package t4;

import java.util.Collections;
import java.util.List;

public class g_2 {
    public final String c;
    public final String e;
    public final String f;
    public final List<d_2> i;
    private final a_2 oneTimeOffer;

    g_2(String productId, String productType, String formattedPrice, long priceMicros, String currencyCode) {
        c = productId;
        e = productId;
        f = productType;
        if ("subs".equals(productType)) {
            oneTimeOffer = null;
            b_2 phase = new b_2(formattedPrice, priceMicros, currencyCode);
            i = Collections.singletonList(new d_2(null, "offer:" + productId, new c_2(Collections.singletonList(phase))));
        } else {
            oneTimeOffer = new a_2(formattedPrice, priceMicros, currencyCode, "offer:" + productId);
            i = null;
        }
    }

    public a_2 a() {
        return oneTimeOffer;
    }

    public static class a_2 {
        public final String a;
        public final long b;
        public final String c;
        public final String d;

        a_2(String formattedPrice, long priceMicros, String currencyCode, String offerToken) {
            a = formattedPrice;
            b = priceMicros;
            c = currencyCode;
            d = offerToken;
        }
    }

    public static class b_2 {
        public final String a;
        public final long b;
        public final String c;

        b_2(String formattedPrice, long priceMicros, String currencyCode) {
            a = formattedPrice;
            b = priceMicros;
            c = currencyCode;
        }
    }

    public static class c_2 {
        public final List<b_2> a;

        c_2(List<b_2> phases) {
            a = phases;
        }
    }

    public static class d_2 {
        public final String a;
        public final String b;
        public final c_2 c;

        d_2(String offerId, String offerToken, c_2 pricingPhases) {
            a = offerId;
            b = offerToken;
            c = pricingPhases;
        }
    }
}
