// Stand-in for Google Play Billing: purchases query parameters (the product type), with their builder.
package t4;

public class m_2 {
    final String productType;

    m_2(a_2 builder) {
        productType = builder.a;
    }

    public static class a_2 {
        public String a;

        public m_2 a() {
            return new m_2(this);
        }
    }
}
