// Stand-in for Google Play Billing: the acknowledge request the client runs (see c_2.acknowledge).
package t4;

import java.util.concurrent.Callable;

public class m0_2 implements Callable<Object> {
    private final c_2 client;
    private final a_2 params;
    private final AcknowledgePurchaseResponseListener listener;

    public m0_2(c_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.c(client.acknowledge(params.a));
        return null;
    }
}
