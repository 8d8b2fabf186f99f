// Stand-in for an SDK listener set, which the app's dispatcher (app.callbacks.CallbackHandler) names
// ya.StreamWriter: only the event type handed to each listener is named.
package ya;

public class StreamWriter {
    public interface ResultListener {
        void invoke(Object listener);
    }
}
