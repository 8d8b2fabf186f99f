// Stand-in for Google Play Billing: what the client runs when a request times out. Kind 1, the one the app builds,
// reports the timeout (-3) of an acknowledgement to its listener.
package t4;

public class q_2 implements Runnable {
    private final c_2 client;
    private final AcknowledgePurchaseResponseListener listener;
    private final int kind;

    public q_2(c_2 client, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            com.android.billingclient.api.a_2 timeout = new com.android.billingclient.api.a_2(-3);
            client.m(c0_2.a(24, 3, timeout));
            listener.c(timeout);
        }
    }
}
