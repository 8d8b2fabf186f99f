/*
 * One Runnable type serves two unrelated jobs, chosen by kind, and casts target to the type that
 * job needs.
 */
package androidx.activity

import com.bratatro.plantdetect.plantidentifier.ui.splash.SplashActivity
import com.tiktok.appevents.TTAppEventLogger
import org.json.JSONObject

/**
 * Kind 28: a failed consent request moves the splash (target) on to the language screen.
 * Kind 29: the TikTok logger's (target) scheduled flush; nothing is sent, so it is recorded.
 */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Every kind other than 28 takes the TikTok path, so target must then be a
        // TTAppEventLogger or the cast throws.
        when (kind) {
            28 -> (target as SplashActivity).proceedToLanguage()
            else -> TTAppEventLogger.g("flush", JSONObject().put("interval", (target as TTAppEventLogger).flushSeconds))
        }
    }
}
