/*
 * Bridges the consent form's dismissal to the caller's next step.
 */
package app.monetization

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Runs onDone once the consent form is dismissed (or was not needed), after noting that the user
 * has been through consent.
 */
class ConsentFormCallback(
    private val state: ConsentState,
    private val activity: Activity,
    private val onDone: Runnable
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // A dismissal with an error leaves consent unmarked, so hasConsent stays false, yet onDone
        // still runs and the app goes on.
        if (error == null) state.markConsentDone()
        onDone.run()
    }
}
