// Stand-in for the ad library's paid-event forwarder, which the app's dispatcher (MultiCallbackListener)
// names app.ads2.PaidEventSource: only the listener it forwards to is named.
package app.ads2;

public class PaidEventSource {
    public Object delegate;
}
