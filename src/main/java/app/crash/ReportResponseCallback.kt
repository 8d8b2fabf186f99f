/*
 * Handles a Graph API response in one of two ways chosen by index: 0 treats target as the uploaded
 * crash report list, and any other value hands target and response to DeviceAuthDialog.b.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.login.DeviceAuthDialog
import org.json.JSONException

internal class ReportResponseCallback(private val target: Any, private val index: Int) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (index) {
            0 -> {
                val validReports = target as List<InstrumentData>
                try {
                    // Files are deleted only when there is no error and the JSON reports success
                    // true; a JSONException leaves them all in place.
                    if (response.error == null &&
                        response.jsonObject?.getBoolean("success") == true
                    ) {
                        for (r in validReports) {
                            CrashFileStore.delete(r.a)
                        }
                    }
                } catch (e: JSONException) {
                }
            }

            else -> {
                DeviceAuthDialog.b(target as DeviceAuthDialog, response)
            }
        }
    }
}
