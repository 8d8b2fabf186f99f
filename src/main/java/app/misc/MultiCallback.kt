/*
 * Like CallbackAdapter, a single object stands in for many SDK callback interfaces: it casts
 * `target` per call, and `apply`, `invoke` and `then` branch on `kind`. Most overrides forward at
 * once; the larger ones deliver IME content to a view, wire Crashlytics breadcrumb and event
 * logging once the analytics connector appears, and either relay a task's outcome or read a
 * registration result from a Bundle. Unmatched kinds fall through to a default branch.
 */
package app.misc

import analyticsbridge.AnalyticsBridge
import analyticsbridge.OriginListener
import analyticsevents.BlockingEventLogger
import analyticsevents.BreadcrumbReceiver
import analyticsevents.DirectEventLogger
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import arch.Mapper
import breadcrumb.BreadcrumbSink
import com.ads.control.funtion.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFg1ySDK
import com.appsflyer.internal.AFg1zSDK
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.w_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.e9_2
import com.ironsource.yd_2
import connector.AnalyticsConnection
import eventstore.EventStore
import inject.LateValue
import inject.ValueProvider
import inputcontent.CommitContentListener
import inputcontent.InputContent
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.B2
import io.appmetrica.analytics.impl.d2_2
import listeners.FlagSet
import listeners.ListenerQueue
import logging.CrashLogger
import playback.PlaybackState
import revenue.AdRevenueTracker
import sessions.EventEncoding
import sessions.SessionRecord
import transport.PayloadTransform
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * `target` must match the interface being called; `kind` matters only in `apply`, `invoke` and
 * `then`.
 */
class MultiCallback(
    val target: Any,
    val kind: Int
) :
	CommitContentListener,
	Mapper<Any?, Any?>,
	MaxAdRevenueListener,
	AFg1ySDK,
	LoginClient.c_2,
	EventStore.Step<Any?, Any?>,
	ListenerQueue.IterationFinished<Any?>,
	ListenerQueue.Event<Any?>,
	LateValue.Handler<Any?>,
	Continuation<Any?, Any?>,
	PayloadTransform<Any?, Any?>,
	e9_2.d_2,
	FunctionWithThrowable<Any?, Any?>
{

	/**
	 * Forwards the message to `v_2.c`, with `target` as the controller.
	 */
	override fun a(message: yd_2) {
		com.ironsource.sdk.controller.v_2.c(target as com.ironsource.sdk.controller.v_2, message)
	}

	/**
	 * Kind 7 records each cursor row as dropped and returns null, kind 14 returns the session
	 * record's encoded UTF-8 bytes, and any other kind delegates to `B2.c` with the
	 * UsageStatsManager.
	 */
	override fun apply(value: Any?): Any? = when( kind ) {
		7 -> (target as EventStore).run {
			val c = (value as Cursor)
			// Column 0 is read as the id and column 1 as the string passed to recordDropped; an
			// empty cursor records nothing.
			while( c.moveToNext() ) {
				val id = c.getInt(0)
				val ms = c.getString(1)
				recordDropped( id, LogEventDropped.Reason.MESSAGE_TOO_OLD, ms)
			}
			null
		}
		14 -> {
			val s1 = EventEncoding.ENCODER.encode(value as SessionRecord)
			Log.d("EventGDTLogger", "Session Event: $s1")
			s1.toByteArray(Charsets.UTF_8)
		}
		else -> B2.c(target as d2_2, value as UsageStatsManager)
	}

	/**
	 * Returns true only when performReceiveContent hands back null; a failed permission request
	 * returns false before any content is delivered.
	 */
	override fun commitContent(content: InputContent, flags: Int, extras: Bundle?): Boolean {
		val c = target as View
		val sdk = Build.VERSION.SDK_INT
		var b = extras
		// the IME asked for a temporary read permission on the content URI
		if( sdk >= 25 && (flags and 1) != 0 ) {
			try {
				content.impl.requestPermission()
			} catch( e: Exception ) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
				return false
			}
			val obj = content.impl.unwrap() as Parcelable
			// Copies the caller's extras instead of changing them, or creates a bundle when there
			// were none, before adding the content info.
			b = if( b == null ) Bundle() else Bundle(b)
			b.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", obj)
		}
		val a = content.impl
		val clip = ClipData(content.impl.getDescription(), ClipData.Item(a.getContentUri()))
		// API 31 and above use the platform builder and older versions the compat one, both with
		// the same source value and clip.
		val builder: ReceivedContent.Builder = if( sdk >= 31 )
			ReceivedContent.PlatformBuilder(clip, 2)
		else ReceivedContent.CompatBuilder(clip, 2)
		builder.setLinkUri(a.getLinkUri())
		builder.setExtras(b)
		return (ViewContent.performReceiveContent(c, builder.build()) == null)
	}

	/**
	 * Registers the listener under origin "clx" first and falls back to "crash"; only a successful
	 * registration connects breadcrumbs and event logging.
	 */
	override fun handle(provider: ValueProvider<Any?>) {
		val bridge = target as AnalyticsBridge
		val logger = CrashLogger.DEFAULT
		logger.debug("AnalyticsConnector now available.")
		val connection = provider.get() as AnalyticsConnection
		val directLogger = DirectEventLogger(connection)
		val listener = OriginListener()

		var handle = connection.registerListener("clx", listener)
		if (handle == null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
			}
			handle = connection.registerListener("crash", listener)
			if (handle != null) {
				Log.w(
					"FirebaseCrashlytics",
					"A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
					null)
			}
		}
		if( handle != null ) {
			logger.debug("Registered Firebase Analytics listener.")
			val breadcrumbReceiver = BreadcrumbReceiver()
			// Wraps the direct logger in a blocking logger that uses milliseconds as its time
			// unit.
			val blockingLogger = BlockingEventLogger(directLogger, TimeUnit.MILLISECONDS)
			// Under the bridge's lock, pending sinks move into the new receiver and the bridge's
			// source and logger are swapped together, so code locking the bridge sees either both
			// old or both new.
			synchronized(bridge) {
				@Suppress("UNCHECKED_CAST")
				for( sink in bridge.pendingHandlers as ArrayList<BreadcrumbSink> ) {
					breadcrumbReceiver.registerHandler(sink)
				}
				listener.breadcrumbReceiver = breadcrumbReceiver
				listener.eventReceiver = blockingLogger
				bridge.breadcrumbSource = breadcrumbReceiver
				bridge.eventLogger = blockingLogger
			}
		} else {
			logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
		}
	}

	/**
	 * Kind 9 calls `F`, then `L` with the loading flag; every other kind is a no-op.
	 */
	override fun invoke(value: Any?) {
		when( kind ) {
			9 -> {
				val e = value as w_2.b_2
				val c = target as PlaybackState
				e.F()
				e.L(c.isLoading)
			}
			else -> {
				// nothing to deliver for the other events
			}
		}
	}

	/**
	 * Records the paid revenue against the Activity target as a native ad.
	 */
	override fun onAdRevenuePaid(ad: MaxAd) {
		AdRevenueTracker.trackPaidRevenue(target as Activity, ad, AdType.NATIVE)
	}

	/**
	 * Forwards the result to `AFb1tSDK.e`, with `target` as the instance.
	 */
	override fun onRemoteConfigUpdateFinished(result: AFg1zSDK) {
		AFb1tSDK.e(target as AFb1tSDK, result)
	}

	/**
	 * Kind 12 copies the task's outcome into the completion source with the try variants, so a
	 * source that is already complete stays unchanged; a failed task with no exception sets
	 * nothing.
	 */
	override fun then(task: Task<Any?>): Any? {
		return when( kind ) {
			12 -> {
				@Suppress("UNCHECKED_CAST")
				val source = target as TaskCompletionSource<Any?>
				if( task.isSuccessful ) {
					source.trySetResult(task.result)
				} else {
					val error = task.exception
					if( error != null ) source.trySetException(error)
				}
				null
			}
			else -> {
				// `getResult` rethrows an IOException failure as is, while other failures arrive
				// wrapped in a RuntimeExecutionException.
				val result = task.getResult(IOException::class.java) as Bundle?
				if( result == null ) {
					throw IOException("SERVICE_NOT_AVAILABLE")
				}
				// Precedence is registration_id, then "unregistered", then error: "RST" becomes
				// INSTANCE_ID_RESET, any other error string becomes the message, and none at all
				// gives SERVICE_NOT_AVAILABLE.
				var registration = result.getString("registration_id")
				if( registration == null ) {
					registration = result.getString("unregistered")
					if( registration == null ) {
						val err = result.getString("error")
						when {
							"RST" == err -> throw IOException("INSTANCE_ID_RESET")
							err != null -> throw IOException(err)
							else -> {
								Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
								throw IOException("SERVICE_NOT_AVAILABLE")
							}
						}
					}
				}
				registration
			}
		}
	}

	/**
	 * After each iteration, calls `E` on the listener; the flags are ignored.
	 */
	override fun onIterationFinished(listener: Any?, flags: FlagSet) {
		val e = listener as w_2.b_2
		e.E()
	}

}
