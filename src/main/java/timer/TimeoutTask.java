/*
 * Runnable that ends the wait for billing: it clears the manager's pending-timeout reference,
 * marks initialisation finished and then notifies the listener.
 */
package timer;

import app.purchase.PurchaseManager;
import billing.BillingListener;

/**
 * Gives up waiting for billing after setBillingListener's timeout: billing counts as initialised
 * and the listener is told. Kind 1 is the only kind.
 */
public final class TimeoutTask implements Runnable {
    private final int kind;
    private final PurchaseManager manager;
    private final BillingListener listener;

    public TimeoutTask(int kind, PurchaseManager manager, BillingListener listener) {
        this.kind = kind;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Clears the manager's reference to this task, since it has now run.
        manager.timeoutRunnable = null;
        manager.initBillingFinish = true;
        // The listener is called only after both manager fields are set, so it sees billing as
        // finished.
        listener.onBillingInitialized();
    }
}
