/*
 * Bridges many single-method callback interfaces to one object: each override casts owner to the
 * type that callback needs and forwards to it, so one instance can serve whichever interface a
 * caller expects. Only invoke and onSuccess read kind, so the other overrides act the same for any
 * kind. Every override trusts the owner's runtime type and fails with ClassCastException when
 * paired wrongly.
 */
package app.dispatch

import android.app.Activity
import android.os.Bundle
import androidx.room.RoomDatabase
import app.handler.ResponseHolder
import app.language.ActionRunnable
import bundles.BundleRelay
import callbacks.ValueCallback
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFg1ySDK
import com.appsflyer.internal.AFg1zSDK
import com.google.ads.mediation.unity.UnityMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.h0_2
import com.ironsource.er
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.unity3d.ads.IUnityAdsTokenListener
import decoder.DecoderOutput
import listeners.ListenerList
import mapping.Mapper
import payload.ListenerPayload
import persistence.StoreOperation
import playback.StateSnapshot
import relay.BundleForwarder
import sync.Guard
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Callback shared by several listener interfaces; [owner] is the object the callbacks act on and
 * [kind] selects the behaviour of the methods that serve more than one caller.
 */
class CallbackHub(@JvmField val owner: Any, @JvmField val kind: Int) :
  Mapper,
  AFg1ySDK,
  IUnityAdsTokenListener,
  Guard.GuardedBlock,
  ListenerList.ResultListener,
  com.google.android.exoplayer2.source.l_2.a_2,
  DecoderOutput.Listener,
  BundleForwarder,
  Continuation<Any?, Any?>,
  OnSuccessListener<Any?>,
  com.ironsource.mediationsdk.p_2.c_2,
  ValueCallback {
  override fun execute(): Any? {
    // Returns whatever perform() returns, and its exceptions pass to the caller unchanged.
    return (owner as StoreOperation).perform()
  }

  override fun invoke(p0: Any?) {
    // Kinds 4, 5 and 6 call different methods on the same listener type. Any other kind only
    // checks that p0 is a non-null ResponseHolder, throwing otherwise, and calls nothing.
    when (kind) {
      // For kind 4 the listener receives the snapshot's state field, not the snapshot itself.
      4 -> {
        (p0 as com.google.android.exoplayer2.w_2.b_2).H((owner as StateSnapshot).state)
        return
      }
      5 -> {
        (p0 as com.google.android.exoplayer2.w_2.b_2).z(owner as com.google.android.exoplayer2.r_2)
        return
      }
      6 -> {
        (p0 as com.google.android.exoplayer2.w_2.b_2).g(owner as ListenerPayload)
        return
      }
      else -> ((p0 as ResponseHolder<*>?)!!)
    }
  }

  override fun then(then: Task<Any?>?): Any? {
    (owner as CountDownLatch).countDown()
    return null
  }

  /**
   * Forwards to the relay's target, not to the relay itself.
   */
  override fun forwardBundle(bundle: Bundle?) = (owner as BundleRelay).target.forwardBundle(bundle)

  @Suppress("UNCHECKED_CAST")
  override fun a(data: String?) {
    // data!! throws NullPointerException on a null string before er.b runs.
    er.b(owner as Ref.ObjectRef<String>, data!!)
  }

  override fun onSuccess(p0: Any?) {
    // Kind 12 is the only special case, and every other kind treats p0 as app-set info.
    when (kind) {
      12 -> {
        val messaging = owner as FirebaseMessaging
        val task = p0 as h0_2
        val autoInit = messaging.f
        // The lock on autoInit covers both the call and the read. The explicit value, when
        // non-null, wins over messaging.a.h().
        val enabled = synchronized(autoInit) {
          autoInit.a()
          val explicitlyEnabled = autoInit.c
          explicitlyEnabled ?: messaging.a.h()
        }
        // For example, with enabled true and task.h.a() non-null, task.f(0L) still runs only if
        // task.g reads false under the task's lock.
        if (enabled && task.h.a() != null) {
          val running = synchronized(task) { task.g }
          if (!running) {
            task.f(0L)
          }
        }
        return
      }
      else -> {
        com.vungle.ads.internal.platform.a_2.a(owner as com.vungle.ads.internal.platform.a_2, p0 as AppSetIdInfo)
        return
      }
    }
  }

  /**
   * p0 is ignored, and the result is null for any input.
   */
  override fun apply(p0: Any?): Any? {
    val database = owner as RoomDatabase
    database.a()
    val writableDatabase = database.c.writableDatabase
    database.d.c(writableDatabase)
    // In write-ahead-log mode, a non-exclusive transaction lets other connections keep reading
    // while this one writes. Otherwise an exclusive transaction is started.
    if (writableDatabase.isWriteAheadLogging()) {
      writableDatabase.beginNonExclusiveTransaction()
    } else {
      writableDatabase.beginTransaction()
    }
    // The transaction begun above is still open on return, since nothing here ends it.
    return null
  }

  /**
   * A null token is passed on as is.
   */
  override fun onUnityAdsTokenReady(token: String?) = UnityMediationAdapter.a(owner as SignalCallbacks, token)

  /**
   * conversionData is ignored. runOnUiThread runs the runnable at once if already on the UI
   * thread, and otherwise posts it there.
   */
  override fun runOnUi(conversionData: Int) {
    val activity: Activity = owner as SplashInter2FloorActivity
    activity.runOnUiThread(ActionRunnable(activity, 0))
  }

  /**
   * map is passed through without checks, including when it is null.
   */
  override fun onRemoteConfigUpdateFinished(map: AFg1zSDK?) = AFb1tSDK.e(owner as AFb1tSDK, map)
}
