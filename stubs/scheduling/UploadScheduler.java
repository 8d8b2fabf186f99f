// Stand-in for a vendor transport's upload scheduler (renamed scheduling.UploadScheduler), which the app's
// dispatcher (app.dispatch.PairedCallback) names: only its event store and whether that holds events to send.
package scheduling;

import delivery.DeliveryContext;

public class UploadScheduler {
    public EventStore eventStore;

    public interface EventStore {
        boolean hasPendingEvents(DeliveryContext context);
    }
}
