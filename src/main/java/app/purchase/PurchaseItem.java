package app.purchase;

public final class PurchaseItem {

    public final String productId; // The id of the purchaseable item that was set in the google play console
    public final int type; // 1 for an in-app product, 2 for a subscription
    public String offerToken;

    /**
     * offerToken starts null, so purchase() falls back to the product's last offer.
     */
    public PurchaseItem(String productId) {
        this.productId = productId;
        type = 2;
    }

    public PurchaseItem() {
        productId = "android.test.purchased";
        offerToken = "";
        type = 1;
    }
}
