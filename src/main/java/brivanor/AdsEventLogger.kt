/*
 * Holds one ad's name, id and tracking tag along with a mutable status, error text and error code,
 * and writes them all as one Logcat line. Callers set the status and error fields first, then call
 * logForTest to emit them.
 */
package brivanor

import android.content.Context
import android.util.Log

import com.talvinia.app.monetization.LogType
import com.talvinia.app.monetization.TrackingStatusAds

class AdsEventLogger(
    val context: Context,
    val adsName: String,
    val adsId: String,
    val eventTrackingName: String
) {

    /**
     * Never reassigned, so every logForTest call takes the same branch.
     */
    val logType: LogType = LogType.E

    var status: TrackingStatusAds = TrackingStatusAds.None
    var error: String = ""
    /**
     * An empty error and -1 are what gets logged when no caller has set an error.
     */
    var errorCode: Int = -1


    /**
     * An ordinal outside 0 to 3 matches no branch, so nothing is logged.
     */
    fun logForTest() {
        // log level chosen by the position of logType in its enum
        when (logType.ordinal) {
            0 -> {
                Log.d(eventTrackingName, "logForTest: ad: $adsName, id: $adsId, status: ${status.value}, error: $error, errorCode: $errorCode")
            }
            1 -> {
                Log.e(eventTrackingName, "logForTest: ad: $adsName, id: $adsId, status: ${status.value}, error: $error, errorCode: $errorCode")
            }
            2 -> {
                Log.i(eventTrackingName, "logForTest: ad: $adsName, id: $adsId, status: ${status.value}, error: $error, errorCode: $errorCode")
            }
            3 -> {
                Log.w(eventTrackingName, "logForTest: ad: $adsName, id: $adsId, status: ${status.value}, error: $error, errorCode: $errorCode")
            }
        }
    }
}
