// Stand-in for Google Play Billing: billing-flow parameters (the products to buy, each a product's details a and an
// offer token b), with their builders.
package t4;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    final List<b_2> products;

    e_2(a_2 builder) {
        products = builder.a;
    }

    public static class a_2 {
        public ArrayList<b_2> a = new ArrayList<>();

        public e_2 a() {
            return new e_2(this);
        }
    }

    public static class b_2 {
        final g_2 productDetails;
        final String offerToken;

        public b_2(a_2 builder) {
            productDetails = builder.a;
            offerToken = builder.b;
        }

        public static class a_2 {
            public g_2 a;
            public String b;
        }
    }
}
