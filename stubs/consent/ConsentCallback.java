// Stand-in for the ad library's consent callback, which the app's dispatcher (app.dispatch.PairedCallback)
// names consent.ConsentCallback: only its type is named.
package consent;

public interface ConsentCallback {
}
