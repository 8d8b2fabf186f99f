// Stand-in for the ad library's consent request listener, which the app's dispatcher
// (app.ads2.MultiCallbackListener) names consent.ConsentListener: only its type is named.
package consent;

public interface ConsentListener {
}
