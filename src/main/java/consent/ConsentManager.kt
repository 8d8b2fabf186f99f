/*
 * Records a data-use consent with the ad SDK and reports whether that SDK is configured.
 * addConsent initializes the SDK if needed and reaches the consent store through the SDK state. It
 * puts the consent under its standard name and rewrites the whole stored list as JSON in shared
 * preferences. isConfigured never initializes the SDK. It returns true only when the SDK is
 * initialized, both credentials are non-empty and the settings say configured.
 */
package consent

import android.content.Context
import android.content.SharedPreferences

import com.chartboost.sdk.impl.c1_2
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.f1_2
import com.chartboost.sdk.impl.n1_2
import com.chartboost.sdk.impl.na_2
import com.chartboost.sdk.impl.u3_2

import ads.core.ImpressionProvider
import ads.core.SdkApi
import ads.core.SdkInitializer
import ads.core.ServiceProvider

import privacy.DataConsent
import privacy.StandardConsent

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ConsentManager {

    @JvmStatic
    fun addConsent(context: Context, dataUseConsent: DataConsent) {
        val sdk = SdkInitializer.instance
        if (!sdk.isInitialized()) {
            sdk.init(context)
        }

        // abort if sdk is not initialized
        if (!sdk.isInitialized()) return

        val sdkApi: SdkApi? = (sdk.state.f.value as ImpressionProvider).getAd().sdkApi
        if (sdkApi == null) return

        val api = sdkApi as n1_2
        val standard = dataUseConsent.standardName
        if (!standard.isNullOrEmpty()) {
            val store: c1_2 = api.b
            c7_2.b("Added privacy standard: " + dataUseConsent.standardName + " with consent: " + dataUseConsent.consentValue(), null)
            val consents = store.a
            // put replaces any earlier consent under the same standard name, so each standard
            // keeps only its latest value.
            consents.put(dataUseConsent.standardName, dataUseConsent)
            val prefs: SharedPreferences? = store.b
            if (prefs != null) {
                // The array is rebuilt from every stored consent, not just the new one, so the
                // saved string mirrors the whole in-memory map.
                val array = JSONArray()
                for (entry in consents.values as Collection<StandardConsent>) {
                    val json = JSONObject()
                    // A failed put is only printed, and the possibly partial object is still added
                    // to the array.
                    try {
                        json.put("privacyStandard", entry.privacyStandard())
                        json.put("consent", entry.consentValue())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    array.put(json)
                }
                // apply writes asynchronously, so the value may not be on disk yet when addConsent
                // returns.
                prefs.edit().putString("privacy_standards", array.toString()).apply()
            }
        } else {
            // A null or empty standard name is rejected: an error is passed to the api, any
            // exception from that call is swallowed, and the failure is logged.
            try {
                api.b_6(f1_2(na_2.d_2.PERSISTENCE_ERROR, "", "", "", null, 48))
            } catch (e: Exception) {
            }
            c7_2.d("addDataUseConsent failed", null)
        }
    }

    @JvmStatic
    fun isConfigured(): Boolean {
        val sdk = SdkInitializer.instance
        // abort if sdk is not initialized
        if (!sdk.isInitialized()) return false

        val sdkState: u3_2 = sdk.state
        val missingCredentials = sdkState.a.isNullOrEmpty() || sdkState.b.isNullOrEmpty()
        if (missingCredentials) return false
        // Any exception while reading the settings counts as not configured.
        return try {
            (sdkState.k.value as ServiceProvider).getSettings().configured
        } catch (e: Exception) { false }
    }
}
