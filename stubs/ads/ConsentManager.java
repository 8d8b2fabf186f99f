// Stand-in for the ad library's consent manager (renamed ads.ConsentManager), which the consent-failure route of the
// app's dispatcher (app.dispatch.PairedCallback) names. Consent is not required here, so there is no form
// to go on to: continueFlow has nothing left to run.
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.FormError;

import consent.ConsentCallback;

public class ConsentManager {
    public Activity activity;
    public Object consentHandler;

    public static void logError(FormError error) {
        Log.e("ConsentManager", error.getErrorCode() + ": " + error.getMessage());
    }

    public static void continueFlow(Object consentHandler, Activity activity, ConsentCallback callback) {
    }
}
