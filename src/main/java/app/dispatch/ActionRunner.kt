/*
 * Packs one deferred call into a Runnable: the constructor stores a selector and two untyped
 * arguments, and run() casts both arguments to the types the selected branch needs and hands them
 * on. Each branch assumes the caller paired the selector with matching argument types. A mismatch
 * shows up as a ClassCastException only when run() executes, not at construction. Nothing is kept
 * between runs, so posting one instance again repeats the same call, apart from state held by the
 * objects it was given.
 */
package app.dispatch

import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.monetization.NativeAdManager
import billing.PurchaseHistoryClient
import com.applovin.impl.a7_2
import com.applovin.impl.gc_2
import com.applovin.impl.j2_2
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.wq
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFj1vSDK
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.D5
import com.inmobi.media.O0
import com.inmobi.media.P1
import com.inmobi.media.Q6
import com.inmobi.media.V9
import com.inmobi.media.Y9
import com.inmobi.media.g8_2
import com.inmobi.media.p1_2
import com.inmobi.media.q1_2
import com.inmobi.media.rc_2
import com.inmobi.media.s0_2
import com.inmobi.media.w5
import com.ironsource.ai_2
import com.ironsource.oi_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import decoder.DecoderStats
import eventbus.Event
import eventbus.EventHandler
import futures.ResultFuture
import indexing.IndexingScheduler
import videoevents.VideoListener
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function1

/**
 * Runnable whose action is selected by [kind]; [outer] and [p] are the two arguments of that action.
 */
class ActionRunner(@JvmField val kind: Int, @JvmField val outer: Any, @JvmField val p: Any) : Runnable {
  /**
   * The suppressed warnings come from the generic casts in branches 8 and 23, whose element types
   * are not checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Most branches only cast and forward to a static helper. Any value not listed, including
    // negatives and numbers above 28, falls to the else branch and is cast to that branch's types.
    when (kind) {
      0 -> {
        outer as ResultNotifier
        Collections.emptyList<Any?>()
        throw NullPointerException()
      }
      1 -> {
        val manager = outer as NativeAdManager
        val activity = p as Activity
        val d = manager.adConfig
        // The dismiss runs only when a config exists, is showing and the activity is not
        // destroyed. The second read goes through the property again, so the !! relies on adConfig
        // not changing between the two reads.
        if (d != null && d.isShowing && !activity.isDestroyed) manager.adConfig!!.dismiss()
      }
      2 -> a7_2.a_2.f(outer as a7_2.a_2, p as a7_2)
      3 -> com.applovin.impl.adview.a_2.r(outer as com.applovin.impl.adview.a_2, p as AppLovinAd)
      4 -> gc_2.C(outer as AppLovinAdDisplayListener, p as AppLovinAd)
      5 -> gc_2.r(outer as AppLovinPostbackListener, p as String)
      6 -> j2_2.k(outer as j2_2, p as View)
      7 -> p9_2.i(outer as com.applovin.impl.adview.g_2, p as Runnable)
      8 -> {
        com.applovin.impl.sdk.q_2.e(outer as com.applovin.impl.sdk.q_2, p as List<Nothing>)
      }
      9 -> {
        val imageView = outer as ImageView
        ImageViewUtils.e(p as Uri, imageView)
      }
      10 -> wq.a_2.g(outer as wq.a_2, p as Exception)
      11 -> AppLovinAdapterAdViewListener.a(outer as AppLovinAdapterAdViewListener, p as AppLovinAd)
      12 -> AFi1cSDK.a(outer as AFi1cSDK, p as Context)
      13 -> AFj1vSDK.b(outer as AFj1vSDK, p as Runnable)
      14 -> {
        val indexer = outer as IndexingScheduler
        val indexingTask = p as TimerTask
        // Nothing runs while CrashShieldHandler flags the class. Any Throwable that escapes is reported
        // to CrashShieldHandler instead of reaching the caller.
        if (!CrashShieldHandler.isObjectCrashing(IndexingScheduler::class.java)) {
          try {
            try {
              // Cancelling the previous timer first keeps repeated posts from stacking several
              // timers that all fire the task.
              indexer.timer?.cancel()
              // Reset before scheduling, so it already holds null when the new timer's first run
              // starts.
              indexer.lastIndexedState = null
              val timer = Timer()
              // A delay of 0 runs the task at once on the timer's own thread, then every 1000 ms.
              // If indexingTask was already scheduled or cancelled, this throws
              // IllegalStateException, which the catch below logs.
              timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
              // Stored only after scheduling succeeds, so a failed schedule leaves the field on
              // the timer that was just cancelled.
              indexer.timer = timer
            } catch (e: Exception) {
              // Exceptions are logged and swallowed here, so only Errors and other non-Exception
              // throwables reach the outer handler.
              Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
            }
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(IndexingScheduler::class.java, e)
          }
        }
      }
      15 -> {
        val client = outer as PurchaseHistoryClient
        val queryPurchaseHistoryRunnable = p as Runnable
        // This uses the same crash-shield gate as branch 14: the call is skipped while the class
        // is flagged, and failures go to the handler instead of the caller.
        if (!CrashShieldHandler.isObjectCrashing(PurchaseHistoryClient::class.java)) {
          try {
            // ArrayList(...) copies pendingProducts, so the callee works on a snapshot that later
            // changes to the collection do not reach.
            client.queryPurchaseDetails(ArrayList(client.pendingProducts), queryPurchaseHistoryRunnable)
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(PurchaseHistoryClient::class.java, e)
          }
        }
      }
      16 -> {
        androidx.datastore.preferences.protobuf.h_2.v(outer)
        throw NullPointerException()
      }
      17 -> {
        val dispatcher = outer as VideoListener.Dispatcher
        val counters = p as DecoderStats
        // Reading under the lock brings the counters up to date before they are reported.
        synchronized(counters) {}
        val listener = dispatcher.listener
        listener.onDisabled(counters)
      }
      18 -> {
        // The entry's key is the handler, and the value is not used.
        val entry = outer as Map.Entry<*, *>
        val event = p as Event
        (entry.key as EventHandler).handle(event)
      }
      19 -> {
        val callable = outer as Callable<*>
        val completer = p as ResultFuture.Completer
        // Any Exception from call() completes the future exceptionally instead of propagating. An
        // Error is not caught and leaves the future unset.
        try {
          val result = callable.call()
          (completer as ResultFuture.BoundCompleter).future.set(result)
        } catch (e: Exception) {
          (completer as ResultFuture.BoundCompleter).future.setException(e)
        }
      }
      20 -> D5.a(outer as D5, p as String)
      21 -> O0.a(outer as O0, p as ApplicationExitInfo)
      22 -> Q6.a(outer as P1, p as Q6)
      23 -> V9.a(outer as Function1<Any?, Unit>, p as Y9)
      24 -> g8_2.z(outer as g8_2, p as AdMetaInfo)
      25 -> q1_2.b(outer as q1_2, p as AdMetaInfo)
      26 -> rc_2.a(outer as rc_2, p as p1_2)
      27 -> rc_2.b(outer as rc_2, p as InMobiAdRequestStatus)
      28 -> w5.a(outer as w5, p as s0_2)
      else -> ai_2.c(outer as ai_2, p as oi_2)
    }
  }
}
