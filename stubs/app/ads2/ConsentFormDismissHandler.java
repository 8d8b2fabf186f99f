// Stand-in for the ad library's consent form dismiss listener, which the app's dispatcher
// (MultiCallbackListener) names app.ads2.ConsentFormDismissHandler: a dismissed form reports the consent result.
package app.ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import consent.ConsentListener;

public class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    private final AdsConsentManager manager;
    private final ConsentListener listener;

    public ConsentFormDismissHandler(AdsConsentManager manager, ConsentListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        AdsConsentManager.notifyResult(manager.handler, manager.activity, listener);
    }
}
