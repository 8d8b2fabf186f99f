// Stand-in for Google's data transport persisted event value, which the app's dispatcher
// (app.ads2.MultiCallbackListener) builds as eventstore.StoredEventImpl.
package eventstore;

import transport.EventContext;
import transport.EventRecord;

public class StoredEventImpl implements StoredEvent {
    private final long id;
    private final EventContext context;
    private final EventRecord event;

    public StoredEventImpl(long id, EventContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventContext getContext() {
        return context;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
