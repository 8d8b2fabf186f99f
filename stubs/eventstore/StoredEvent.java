// Stand-in for Google's data transport persisted event, which the app's dispatcher
// (app.ads2.MultiCallbackListener) names eventstore.StoredEvent: its row id, context and event.
package eventstore;

import transport.EventContext;
import transport.EventRecord;

public interface StoredEvent {
    long getId();

    EventContext getContext();

    EventRecord getEvent();
}
