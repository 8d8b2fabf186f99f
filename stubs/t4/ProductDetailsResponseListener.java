// Stand-in for Google Play Billing: receives the product details a query found.
package t4;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(com.android.billingclient.api.a_2 billingResult, List<g_2> productDetails);
}
