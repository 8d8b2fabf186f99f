// Stand-in for the ad library's load tracker (renamed ads.AdLoadTracker), which a route of the app's
// dispatcher (app.dispatch.PairedCallback) reads: only its callback.
package ads;

public class AdLoadTracker {
    public Object callback;
}
