// Stand-in for an SDK event, which the app's dispatcher (app.callbacks.CallbackHandler) names
// za.EventData: only its code is read.
package za;

public class EventData {
    public int code;
}
