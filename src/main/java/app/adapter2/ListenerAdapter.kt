/*
 * Adapts many callback interfaces onto one object that holds a `target` and a `kind`. Most methods
 * cast `target` to the one type they need and delegate to it, and ignore `kind`. Only apply and
 * invoke branch on `kind`, so the same interface method can serve different targets. A caller must
 * pair `target` and `kind` the way the chosen method expects, or a cast fails.
 */
package app.adapter2

import activityresult.ResultCallback
import callbacks.ActivityResultHandler
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import com.ads.control.funtion.AdType
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.w_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ironsource.sdk.controller.v_2
import com.ironsource.vd_2
import com.ironsource.zd_2
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import com.vungle.ads.NativeAd
import com.yalantis.ucrop.UCropActivity
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import deferred.ComponentProvider
import deferred.DeferredComponent
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import java.io.File
import nativead.NativeAdListener
import notifications.Notifier
import revenue.AdRevenueReporter
import scheduling.PendingWorkScheduler
import seeking.PrettyStreamWriter
import seeking.SeekSupport
import selection.SelectionOutcome
import store.LocalEventStore
import sync.SyncGuard
import util.ListenerList
import util.Ranges
import util.ValueConsumer
import webmessaging.PostedMessage
import webmessaging.ReplyProxy
import webmessaging.WebMessaging

class ListenerAdapter(val target: Any?, val kind: Int) :
        MaxAdRevenueListener, NativeAdListener, AFd1bSDK.AFa1ySDK,
        SyncGuard.Work, LocalEventStore.CursorCallback, ListenerList.ResultListener, ValueConsumer,
        SeekSupport.TimestampScaler,
        MediaCodecUtil.e_2<Any?>, DeferredComponent.Callback, Continuation<Any?, Any?>,
        SuccessContinuation<Any?, Any?>, zd_2, ResultCallback<Any?>,
        WebMessaging.MessageListener, com.vungle.ads.internal.e_2.b_2,
        FunctionWithThrowable<Any?, Any?>, Notifier.Callback {

    override fun a(value: vd_2?) {
        // Hands the target, cast to v_2, and the value to v_2.b.
        v_2.b(target as v_2, value)
    }

    override fun accept(listener: Any?) {
        (listener as com.google.android.exoplayer2.drm.b_2.a_2).e(target as Exception?)
    }

    override fun apply(input: Any?): Any? {
        // Kinds 1, 2 and 5 have their own branches; any other kind falls through to the
        // LocationManager branch.
        return when (kind) {
            1 -> com.applovin.impl.sdk.ad.b_2.V(target as com.applovin.impl.sdk.ad.b_2, input as tl_2)
            2 -> AppLovinNativeAdImpl.d(target as NativeAdListener, input as tl_2)
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val entriesById = target as MutableMap<Long, MutableSet<LocalEventStore.Entry>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var entries = entriesById[id]
                    if (entries == null) {
                        entries = HashSet()
                        entriesById[id] = entries
                    }
                    entries.add(LocalEventStore.Entry(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            else -> r_2.a(target as r_2, input as LocationManager)
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // Unlike the app-open reporter, this one passes the target as the Context and reports the
        // INTERSTITIAL type.
        AdRevenueReporter.report(target as Context, ad, AdType.INTERSTITIAL)
    }

    override fun onConfigurationChanged(changed: Boolean) {
        AFb1tSDK.b((target as AFb1tSDK), changed)
    }

    override fun onImpression(view: View?) {
        NativeAd.c((target as NativeAd), view)
    }

    override fun onPostMessage(
        view: WebView?,
        message: PostedMessage?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: ReplyProxy?
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onResult(result: Any?) {
        // Each result builds a fresh ActivityResultHandler for the IdentifyActivity with 15. The
        // result must be a Uri or null, or the cast fails.
        ActivityResultHandler(target as IdentifyActivity, 15).onActivityResult(result as Uri?)
    }

    override fun onAvailable(provider: ComponentProvider) {
        val proxy = target as NativeComponentProxy
        // The message is logged before the component is stored, and the store happens either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponent
        // Stores into the proxy's holder with set, replacing any component stored earlier.
        proxy.component.set(component)
    }

    override fun e(item: Any?): Int {
        val format = target as n_2
        val codecInfo = item as com.google.android.exoplayer2.mediacodec.d_2
        val mimeType = codecInfo.b
        // The match holds when the item's b equals either the format's n or
        // MediaCodecUtil.b(format).
        val mimeTypeMatches = mimeType == format.n || mimeType == MediaCodecUtil.b(format)
        // Because of the && short-circuit, c(format, false) is called only when the mime type
        // already matches. The result is then 1, and 0 in every other case.
        return if (mimeTypeMatches && codecInfo.c(format, false)) 1 else 0
    }

    override fun execute(): Any? {
        val scheduler = target as PendingWorkScheduler
        // Every loaded task item is handed to the work scheduler with 1 as its second argument; if
        // nothing loads, nothing is scheduled.
        for (item in scheduler.eventStore.loadTaskItems()) {
            scheduler.workScheduler.schedule(item, 1)
        }
        return null
    }

    override fun invoke(listener: Any?) {
        // Kind 6 sends the outcome's tracks to w; any other kind treats the target as Metadata and
        // sends it to f.
        when (kind) {
            6 -> {
                val outcome = target as SelectionOutcome
                (listener as w_2.b_2).w(outcome.tracks)
            }
            else -> {
                val metadata = target as Metadata
                (listener as w_2.b_2).f(metadata)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        // Mirrors the finished task into the completion source. A canceled task is not successful
        // and has no exception, so it leaves the source untouched.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    override fun scaleTimestamp(timeUs: Long): Long {
        val streamInfo = target as PrettyStreamWriter
        // Converts microseconds to a sample index by multiplying before dividing, then clamps
        // against 0 and totalSamples - 1. For example, 1,500,000 µs at a sampleRate of 44,100
        // gives 66,150 before clamping.
        return Ranges.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }

    override fun then(result: Any?): Task<Any?> {
        val response = target as com.google.firebase.remoteconfig.internal.b_2.a_2
        // The incoming result is ignored; the returned task has already completed with the target
        // as its value.
        return Tasks.forResult<Any?>(response)
    }
}
