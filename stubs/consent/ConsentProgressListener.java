// Stand-in for the ad library's consent listener that is also told when the consent info was updated, as the app's
// dispatcher (app.ads2.MultiCallbackListener) names it.
package consent;

public interface ConsentProgressListener extends ConsentListener {
    void onConsentInfoUpdated();
}
