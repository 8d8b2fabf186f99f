// Stand-in for the User Messaging Platform (com.google.android.ump.ConsentForm): only its dismissal listener is named.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
