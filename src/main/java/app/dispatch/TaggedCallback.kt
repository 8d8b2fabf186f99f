/*
 * Carries a route and two captured values into a few callbacks: a settings-ready hook that may
 * start auto-logging once per process, playback listener dispatch, a database step, and paid-ad
 * events. Those events are either logged as interstitial revenue or forwarded to a tracker's
 * listener. Only invoke and onPaidEvent branch on the route; the other overrides use first and
 * second the same way for every route.
 */
package app.dispatch

import ads.AdShowTracker
import analytics.PlaybackListener
import android.content.Context
import android.util.Log
import autolog.AutoLogManager
import autolog.SettingsFetcher
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import database.Database
import decoding.PlaybackCounters
import loading.LoadTask
import revenue.AdRevenueReporter
import sdk.SdkConfig
import sdk.UserSettings
import tasks.TaskListener
import util.ListenerGroup

// Implements several callbacks over two captured values; the route number picks the behaviour.
class TaggedCallback(
    val route: Int,
    val first: Any?,
    val second: Any?,
) : TaskListener,
    OnPaidEventListener,
    LoadTask.Listener,
    SettingsFetcher.Callback,
    ListenerGroup.ResultListener {

    /**
     * Each step sits behind its own CrashShieldHandler guard. If loading UserSettings fails, enabled
     * stays false and auto-logging is not started.
     */
    override fun onReady() {
        // A null first makes supported false, which keeps auto-logging from starting whatever the
        // stored setting says.
        val nativeAppId = first as com.facebook.internal.n_2?
        val token = second as String?
        if (!CrashShieldHandler.isCrashing(AutoLogManager::class.java)) {
            try {
                var enabled = false
                val supported = nativeAppId != null && nativeAppId.h
                if (!CrashShieldHandler.isCrashing(UserSettings::class.java)) {
                    try {
                        UserSettings.instance.load()
                        enabled = UserSettings.autoLogSetting.read()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handle(UserSettings::class.java, e)
                    }
                }
                // Both are required; for example, a supported app id with the setting off
                // schedules nothing.
                if (supported && enabled) {
                    val manager = AutoLogManager.INSTANCE
                    if (!CrashShieldHandler.isCrashing(manager)) {
                        try {
                            // Starts at most once per process.
                            if (!AutoLogManager.started) {
                                // started is set before the task is queued, so a second onReady
                                // skips scheduling even when the first task has not run yet; the
                                // captured token goes to that task.
                                AutoLogManager.started = true
                                SdkConfig.getExecutor().execute(androidx.activity.q_2(token, 8))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handle(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handle(AutoLogManager::class.java, e)
            }
        }
    }

    /**
     * Every route except 5 hands the captured counters to the listener's onCounters.
     */
    override fun invoke(receiver: Any?) {
        when (route) {
            // Only checks that the listener is present.
            5 -> receiver as PlaybackListener
            else -> (receiver as PlaybackListener).onCounters(second as PlaybackCounters?)
        }
    }

    override fun apply(receiver: Any?): Any? {
        first as DatabaseTask.Holder
        (receiver as Database).setListener(null)
        throw NullPointerException()
    }

    override fun onPaidEvent(value: AdValue) {
        when (route) {
            1 -> {
                // Route 1 takes first as the Context and second as the InterstitialAd whose ad
                // unit id and response info go with the value into the revenue log.
                val currentContext = first as Context
                val nrFallbackHandler = second as InterstitialAd
                Log.d("AcmeAdmob", "OnPaidEvent getInterstitalAds:" + value.valueMicros)
                AdRevenueReporter.logInterstitialPaidEvent(
                    currentContext,
                    value,
                    nrFallbackHandler.adUnitId,
                    nrFallbackHandler.responseInfo,
                    AdType.INTERSTITIAL
                )
            }
            // Every other route forwards the event to the tracker's listener.
            else -> ((first as AdShowTracker).callback as OnPaidEventListener).onPaidEvent(value)
        }
    }
}
