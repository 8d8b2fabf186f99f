/*
 * Keeps consent progress in private preferences so it survives restarts; callers share one object
 * through the companion's instance.
 */
package app.monetization

import android.content.Context
import com.google.android.ump.ConsentInformation

/**
 * The app's consent state, one per process: the consent information last requested, and whether
 * the consent form was already asked for. Consent counts as given once the user has made a choice
 * (stored under "IS_CONSENT_DONE").
 */
class ConsentState(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("PLANT_IDENTIFIER", Context.MODE_PRIVATE)

    var consentInfo: ConsentInformation? = null
    /**
     * Starts false and is never reset by this class.
     */
    var formRequested = false

    fun hasConsent(): Boolean = preferences.getBoolean("IS_CONSENT_DONE", false)

    /**
     * apply writes in the background, but hasConsent reads true at once from the in-memory
     * preferences.
     */
    fun markConsentDone() {
        preferences.edit().putBoolean("IS_CONSENT_DONE", true).apply()
    }

    companion object {
        var instance: ConsentState? = null
    }
}
