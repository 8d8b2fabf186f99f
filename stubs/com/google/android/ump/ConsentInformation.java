// Stand-in for the User Messaging Platform (com.google.android.ump.ConsentInformation). See UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares fewer methods than UMP's interface, which also reports consent status.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean isConsentFormAvailable();

    void reset();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
