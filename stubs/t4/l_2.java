// Stand-in for Google Play Billing: product-details query parameters, a list of products (id a, type b), with their
// builders.
package t4;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    final List<b_2> products;

    public l_2(a_2 builder) {
        products = builder.products;
    }

    public static class a_2 {
        List<b_2> products = new ArrayList<>();

        public a_2 a(List<b_2> productList) {
            products = new ArrayList<>(productList);
            return this;
        }
    }

    public static class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
