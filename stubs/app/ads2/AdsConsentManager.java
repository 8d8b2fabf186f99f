// Stand-in for the ad library's UMP consent manager, which the app's dispatcher (MultiCallbackListener)
// names app.ads2.AdsConsentManager: the activity and consent information it asks for, and the report of the result.
// The stand-in listener type has no members, so the report has nothing to call.
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;

import consent.ConsentListener;

public class AdsConsentManager {
    public Activity activity;
    public ConsentInformation consentInformation;
    public Handler handler;

    public static void notifyResult(Handler handler, Activity activity, ConsentListener listener) {
    }
}
