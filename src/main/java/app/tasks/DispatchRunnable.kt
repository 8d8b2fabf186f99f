/*
 * Packs a branch code, a target object and an argument into one Runnable, so one class can carry
 * many small posted tasks. run() casts target and arg to the types its branch expects, then calls
 * the matching routine. A kind paired with objects of the wrong types fails with
 * ClassCastException when run() executes, not at construction. Most branches only forward to a
 * helper call. Kinds 0, 4, 6, 7 and 12 carry their own logic: serial handoff, enabling load-more,
 * queuing events, detecting kits and completing a future.
 */
package app.tasks

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.WindowInsets
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.internal.AFj1vSDK
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.C0
import com.inmobi.media.D5
import com.inmobi.media.E0
import com.inmobi.media.N5
import com.inmobi.media.R5
import com.inmobi.media.Rc
import com.inmobi.media.g8_2
import com.inmobi.media.l7_2
import com.inmobi.media.nc_2
import com.inmobi.media.rc_2
import com.inmobi.media.v3_2
import com.inmobi.media.y5
import com.inmobi.media.ya_2
import com.ironsource.at
import com.ironsource.bk_2
import com.ironsource.ek_2
import com.ironsource.lp
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import concurrent.TaskFuture
import g6.LoadMoreModule
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import runtime.AppConfig
import updates.Updater

// Runs one of several bundled callbacks, chosen by kind.
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    /**
     * Fixes kind 12, storing the job as target and r as arg, so run() executes r and then
     * completes the job's enclosing TaskFuture.
     */
    constructor(r: Runnable, instance: TaskFuture.Job) : this(12, instance, r)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0–28 reaches the else branch, so an unknown code is treated as the
        // native-ad error callback.
        when (kind) {
            0 -> {
                val instance = target as SerialExecutor.Worker
                val task = arg as Runnable
                // The finally block means scheduleNext() is reached even when task throws; the
                // exception still propagates afterwards.
                try { task.run() } finally { instance.scheduleNext() }
            }
            1 -> com.applovin.impl.sdk.j_2.o(target as com.applovin.impl.sdk.j_2, arg as AppLovinSdk.SdkInitializationListener)
            2 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2, arg as AppLovinNativeAdImpl)
            3 -> AFj1vSDK.f(target as AFj1vSDK, arg as Runnable)
            4 -> {
                val lm = target as StaggeredGridLayoutManager
                val ctx = arg as LoadMoreModule
                // One position is collected for each of the first lm.p entries of lm.q. lm.w picks
                // the scan direction: forward from index 0, or backward from the last index.
                val start = lm.p
                val positions = IntArray(start)
                for (i in 0 until lm.p) {
                    val s = lm.q[i]
                    positions[i] = if (lm.w) s.g(0, s.a.size, true, true, false)
                        else s.g(s.a.size - 1, -1, true, true, false)
                }
                // end becomes the largest collected position, or stays -1 when there are none. For
                // example, positions {7, 9} give 9, and with itemCount 10, end + 1 equals
                // itemCount, so nothing changes. The flag is only ever set here, never cleared.
                var end = -1
                if (start != 0) {
                    for (position in positions) {
                        if (position > end) end = position
                    }
                }
                // Load-more is switched on only when the list fills the screen, i.e. the last fully
                // visible row is not the last item.
                if (end + 1 != ctx.adapter.itemCount) ctx.isEnableLoadMore = true
            }
            5 -> {
                val instance = target as Updater
                androidx.datastore.preferences.protobuf.h_2.v(arg)
                instance.update()
            }
            6 -> {
                val appId = target as AccessTokenAppIdPair
                val appEvent = arg as AppEvent
                val tag = com.facebook.appevents.g_2.a
                // When this check on the g_2 class returns true, nothing is queued; otherwise any
                // Throwable below is handed to k7.a_2.a instead of escaping run().
                if (k7.a_2.b(com.facebook.appevents.g_2::class.java)) return
                try {
                    val collection = com.facebook.appevents.g_2.c
                    // Access to the shared collection is synchronized on it; if the lookup for
                    // appId returns null, the event is dropped.
                    synchronized(collection) {
                        collection.c(appId)?.a(appEvent)
                    }
                    val loggerTag = com.facebook.appevents.j_2.c
                    // Flushes at once when flush behavior isn't EXPLICIT_ONLY and g_2.c.b()
                    // exceeds g_2.b. Otherwise it schedules one delayed task 15 seconds out, but
                    // only when g_2.e holds no pending one.
                    if (com.facebook.appevents.j_2.a_2.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && com.facebook.appevents.g_2.c.b() > com.facebook.appevents.g_2.b) {
                        com.facebook.appevents.g_2.d(FlushReason.EVENT_THRESHOLD)
                    } else if (com.facebook.appevents.g_2.e == null) {
                        com.facebook.appevents.g_2.e = com.facebook.appevents.g_2.d.schedule(com.facebook.appevents.g_2.f, 15, TimeUnit.SECONDS)
                    }
                } catch (th: Throwable) {
                    k7.a_2.a(com.facebook.appevents.g_2::class.java, th)
                }
            }
            7 -> {
                val ctx = target as Context
                val loggerImpl = arg as com.facebook.appevents.j_2
                val kits = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val lib = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                val flags = Bundle()
                var bitmask = 0
                // Each class in kits that loads sets bit i and flags lib[i] as 1, so the two
                // arrays must stay index-aligned. For example, finding only Core and Login gives
                // bitmask 3.
                for (i in kits.indices) {
                    try {
                        Class.forName(kits[i])
                        flags.putInt(lib[i], 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (_: ClassNotFoundException) {}
                }
                val prefs = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The initialize event is logged only when the detected set differs from the
                // stored one. When no kits are found, bitmask 0 equals the default, so nothing is
                // stored or logged.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    loggerImpl.g("fb_sdk_initialize", flags)
                }
            }
            8 -> {
                val queriedEvent = target as String
                val buttonText = arg as String
                val events = e7.f_2.g
                e7.f_2.a_2.c(queriedEvent, buttonText, FloatArray(0))
            }
            9 -> {
                val dispatcher = target as com.google.android.exoplayer2.t_2.a_2
                val info = arg as Pair<*, *>
                // info.first must be an Int and info.second an i_2.b_2, or the casts throw.
                dispatcher.`this$0`.h.W(info.first as Int, info.second as com.google.android.exoplayer2.source.i_2.b_2)
            }
            10 -> {
                val audio = target as com.google.android.exoplayer2.audio.b_2.a_2
                val listener = arg as k9.e_2
                synchronized(listener) {}
                val renderer = audio.b
                val config = AppConfig.version
                renderer.r(listener)
            }
            11 -> {
                val dispatcher = target as za.k_2.a_2
                val name = arg as String
                val config = AppConfig.version
                dispatcher.b.d(name)
            }
            12 -> {
                val task = arg as Runnable
                val instance = target as TaskFuture.Job
                // Only Exception is caught, so an Error leaves run() without completing the
                // future.
                try {
                    task.run()
                    (instance as TaskFuture.RunnableJob).`this$0`.complete(null)
                } catch (ex: Exception) {
                    (instance as TaskFuture.RunnableJob).`this$0`.completeExceptionally(ex)
                }
            }
            13 -> {
                val instance = target as com.google.firebase.messaging.r_2
                val task = arg as TaskCompletionSource<Any?>
                // The TaskCompletionSource is settled with either the call's result or its
                // Exception.
                try { task.setResult(instance.a()) } catch (ex: Exception) { task.setException(ex) }
            }
            // From here on, each kind passes target and arg as typed parameters to one helper; the
            // casts are the only checks made.
            14 -> { @Suppress("UNCHECKED_CAST") C0.b(target as E0, arg as WeakReference<Context>) }
            15 -> D5.c(target as D5, arg as String)
            16 -> E0.a(target as E0, arg as JSONObject)
            17 -> { @Suppress("UNCHECKED_CAST") R5.a(target as Map<String, Any?>, arg as N5) }
            18 -> g8_2.B(target as g8_2, arg as AdMetaInfo)
            19 -> l7_2.a(target as l7_2, arg as Rc)
            20 -> nc_2.a(target as nc_2, arg)
            21 -> { @Suppress("UNCHECKED_CAST") rc_2.a(target as rc_2, arg as Map<String, Any>) }
            22 -> v3_2.b(target as WindowInsets, arg as Context)
            23 -> y5.A(target as y5, arg as AdMetaInfo)
            24 -> { ya_2.a(target as ya_2, arg as String) }
            25 -> at.c(target as TestSuiteActivity, arg as LevelPlayBannerAdView)
            26 -> bk_2.j(target as bk_2, arg as LevelPlayBannerAdViewListener)
            27 -> ek_2.w(target as ek_2, arg as LevelPlayAdError)
            28 -> lp.c(target as lp, arg as RewardedAd)
            else -> LevelPlayNativeAd.b(target as LevelPlayNativeAd, arg as IronSourceError)
        }
    }
}
