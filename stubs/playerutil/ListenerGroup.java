// Stand-in for ExoPlayer's listener set, which the app's dispatcher (app.ads2.MultiCallbackListener) names
// playerutil.ListenerGroup: only the event type handed to each listener is named.
package playerutil;

public class ListenerGroup {
    public interface ListenerEvent<T> {
        void invoke(T listener);
    }
}
