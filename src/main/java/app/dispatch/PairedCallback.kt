/*
 * Captures a route and two values at construction and, when a callback fires, casts them to the
 * types that callback expects before passing them on. Most overrides ignore the route and always
 * use first and second the same way; only invoke, onPaidEvent and a(state) branch on it. A value
 * that does not match what a route expects throws ClassCastException when the callback runs, not
 * when the object is built.
 */
package app.dispatch

import ads.AdLoadTracker
import ads.ConsentManager
import analytics.PlaybackListener
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ads.control.funtion.AdType
import com.applovin.impl.c0_2
import com.applovin.impl.h4_2
import com.applovin.impl.hc_2
import com.applovin.impl.n5_2
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.impl.vd_2
import com.applovin.impl.xq
import com.applovin.impl.z_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.analytics.FirebaseAnalytics
import consent.ConsentCallback
import database.Database
import delivery.DeliveryContext
import io.appmetrica.analytics.AppMetrica
import revenue.AdRevenueReporter
import scheduling.UploadScheduler
import sync.SyncGuard
import tasks.TaskListener
import util.ListenerGroup

// Implements several callbacks over two captured values; the route number picks the behaviour.
class PairedCallback(
    val route: Int,
    val first: Any?,
    val second: Any?,
) : TaskListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnPaidEventListener,
    com.applovin.impl.r_2.b_2,
    h4_2.c_2,
    hc_2.a_2,
    com.facebook.internal.w_2.a_2,
    SyncGuard.GuardedBlock,
    ListenerGroup.ResultListener,
    Continuation<Any?, Any?> {

    override fun a(activity: Activity) {
        c0_2.c(
            first as z_2?,
            second as com.applovin.impl.sdk.j_2?,
            activity as MaxDebuggerAdUnitWaterfallsListActivity
        )
    }

    /**
     * Runs the captured SQL with the captured argument array and returns null, so the caller
     * learns only that it finished without throwing.
     */
    override fun apply(receiver: Any?): Any? {
        (receiver as Database).executeSql(first as String?, second as Array<Any?>?)
        return null
    }

    /**
     * Returns the result of the scheduler's event store hasPendingEvents for the captured delivery
     * context.
     */
    override fun execute(): Any? {
        val scheduler = first as UploadScheduler
        return scheduler.eventStore.hasPendingEvents(second as DeliveryContext?)
    }

    override fun invoke(receiver: Any?) {
        when (route) {
            11 -> (receiver as PlaybackListener).onError(second as PlaybackException?)
            // Only checks that the listener is present.
            else -> receiver as PlaybackListener
        }
    }

    /**
     * The failure is logged and reported as a ump_request_failed analytics event carrying its code
     * and message. The consent flow then continues with the captured callback, so a failed update
     * does not halt it.
     */
    override fun onConsentInfoUpdateFailure(e: FormError) {
        val self = first as ConsentManager
        val params = second as ConsentCallback?
        ConsentManager.logError(e)

        val eventParams = Bundle().apply {
            putInt("error_code", e.errorCode)
            putString("error_msg", e.message)
        }
        val activity = self.activity
        FirebaseAnalytics.getInstance(activity).logEvent("ump_request_failed", eventParams)

        ConsentManager.continueFlow(self.consentHandler, activity, params)
    }

    override fun onPaidEvent(value: AdValue) {
        when (route) {
            // Route 2 forwards the event to the tracker's listener.
            2 -> ((first as AdLoadTracker).callback as OnPaidEventListener).onPaidEvent(value)
            else -> {
                // Every route other than 2 treats first as a Context and second as the banner
                // AdView, and reports the same value both to AdRevenueReporter and to AppMetrica.
                val currentContext = first as Context
                val adView = second as AdView
                Log.e("BannerAdUnit", "OnPaidEvent banner:" + value.valueMicros)
                AdRevenueReporter.trackRevenue(
                    currentContext,
                    value,
                    adView.adUnitId,
                    adView.responseInfo,
                    AdType.BANNER
                )
                AppMetrica.reportExternalAdRevenue(value, adView)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Passes 0L, the finished task and the captured string map to the handler's b and returns
        // its result as the continuation value.
        val handler = first as com.google.firebase.remoteconfig.internal.b_2
        return handler.b(0L, task, second as Map<String, String>?)
    }

    override fun a(result: h4_2.b_2) {
        h4_2.e(first as h4_2?, second as h4_2.c_2?, result)
    }

    override fun a(state: Any?) {
        // first always becomes the s0_2.a_2 target and the state argument an s0_2; the route only
        // decides the type of second and which r0_2 method receives the three.
        when (route) {
            5 -> r0_2.c0(first as s0_2.a_2?, second as Exception?, state as s0_2?)
            6 -> r0_2.m(first as s0_2.a_2?, second as vd_2?, state as s0_2?)
            7 -> r0_2.r(first as s0_2.a_2?, second as xq?, state as s0_2?)
            else -> r0_2.C(first as s0_2.a_2?, second as n5_2?, state as s0_2?)
        }
    }
}
