/*
 * Runnable that, when run, hands its interstitial to the interstitial's listener unless the
 * bridge's current activity is an AdColonyInterstitialActivity. If no listener is set, it does
 * nothing.
 */
package app.adcolony.bridge;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;

public final class InterstitialDismissTask implements Runnable {

    public final AdColonyInterstitial interstitial;

    public InterstitialDismissTask(final AdColonyInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        if (!(AdBridge.currentActivity instanceof AdColonyInterstitialActivity)) {
            final AdColonyInterstitial interstitial = this.interstitial;
            android.support.v4.media.a_2 listener = interstitial.a;
            if (listener != null) listener.n(interstitial);
        }
    }

}
