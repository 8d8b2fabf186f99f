// Stand-in for ExoPlayer's listener set (renamed util.ListenerGroup), which the app's dispatcher
// (app.dispatch.PairedCallback) names: only the event it hands each listener.
package util;

public interface ListenerGroup {
    interface ResultListener {
        void invoke(Object listener);
    }
}
