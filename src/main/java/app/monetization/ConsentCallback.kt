/*
 * One class acts as four listener types, and each override reads the three constructor values as
 * different types, so a caller must pass the arguments its role expects or the casts throw
 * ClassCastException. As a result listener it logs the dialog outcome and posts a follow-up to the
 * UI thread. As a consent-update listener it shows the consent form at most once per ConsentState.
 * As a task continuation it stores a new ConsentInfo only when its version differs from the
 * previous one.
 */
package app.monetization

import analytics.AnalyticsHolder
import android.app.Activity
import app.handler.ResponseHolder
import callbacks.ValueCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.ov
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity
import config.TaskHandler
import events.StreamWriter.ResultListener
import model.ConsentInfo
import tasks.ResultContinuation

// Shared callback; what the three arguments hold depends on the listener role it is used in.
class ConsentCallback(val first: Any?, val second: Any?, val third: Any?) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, ResultListener<Any?>, Continuation<Any?, Any?>,
    ValueCallback {

    override fun onResult(code: Int) {
        val activity: Activity = first as PayWallActivity
        val onSuccess = second as Function0<*>
        val onFail = third as Function1<*, *>
        // Code 0 logs the OK event and posts onSuccess. Any other code is built into the event
        // name and passed on with onFail, so 7 gives IAP_DIALOG_INTI_FAILED_7.
        if (code == 0) {
            val analytics = AnalyticsHolder.firebaseAnalytics
            if (analytics != null) {
                // Event names are cut to 40 characters. A null analytics instance skips logging
                // but still posts to the UI thread.
                analytics.logEvent("IAP_DIALOG_INTI_OK".take(40), null)
            }
            activity.runOnUiThread(ov(5, activity, onSuccess))
        } else {
            val event = "IAP_DIALOG_INTI_FAILED_$code"
            val analytics = AnalyticsHolder.firebaseAnalytics
            if (analytics != null) {
                analytics.logEvent(event.take(40), null)
            }
            activity.runOnUiThread(com.applovin.mediation.nativeAds.adPlacer.a_2(code, activity, onFail, 2))
        }
    }

    override fun invoke(listener: Any?) {
        (listener as ResponseHolder).javaClass
    }

    override fun onConsentInfoUpdateSuccess() {
        val manager = first as ConsentState
        val activity = second as Activity
        val onDone = third as Runnable
        // The flag is set before the form is requested, so a repeat success callback on the same
        // ConsentState does nothing.
        if (!manager.formRequested) {
            manager.formRequested = true
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormCallback(manager, activity, onDone))
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val handler = first as TaskHandler
        val currentTask = second as Task<*>
        val previousTask = third as Task<*>
        val result: Task<*>
        if (currentTask.isSuccessful && currentTask.result != null) {
            val current = currentTask.result as ConsentInfo
            if (previousTask.isSuccessful) {
                val previous = previousTask.result as ConsentInfo?
                // Nothing to apply when the previous result is the same
                if (previous != null && current.version.equals(previous.version)) {
                    return Tasks.forResult(false)
                }
            }
            result = handler.store.put(current).continueWith(handler.executor, ResultContinuation(handler, 15))
        } else {
            result = Tasks.forResult(false)
        }
        return result
    }
}
