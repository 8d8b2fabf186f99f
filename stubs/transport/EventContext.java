// Stand-in for Google's data transport context, which the app's dispatcher (app.ads2.MultiCallbackListener)
// names transport.EventContext: the priority its events are stored under.
package transport;

import com.google.android.datatransport.Priority;

public class EventContext {
    private final Priority priority;

    public EventContext(Priority priority) {
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    public EventContext withPriority(Priority priority) {
        return new EventContext(priority);
    }
}
