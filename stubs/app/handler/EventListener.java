// Stand-in for an SDK listener, which the app's dispatcher (app.callbacks.CallbackHandler) names
// app.handler.EventListener: it is told one event.
package app.handler;

import za.EventData;

public interface EventListener {
    void onEvent(EventData data);
}
