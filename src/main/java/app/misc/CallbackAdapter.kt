/*
 * Adapts many SDK and app callback interfaces to one object that casts its `target` to whatever
 * type each callback needs and forwards the call. `kind` picks the branch only in `apply` and
 * `invoke`, which have several possible targets; every other override has a single path. Two
 * overrides do more than forward: `then` finishes a Remote Config activation, and `onComplete`
 * turns a downloaded weights file into an `MlModel` before fetching one rule file per pending
 * task. `onSuccess` registers a new `CallbackAdapter` with the same target, so the next task
 * result comes back through this class.
 */
package app.misc

import abt.ExperimentRegistry
import ui.ItemAdapter
import ads.SdkInitCallback
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import arch.Mapper
import callbacks.DownloadCallbacks
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.applovin.impl.vb_2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.w_2
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.abt.AbtException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.MyGardenFragment
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import configstore.ConfigContainer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import download.DownloadTask
import entity.TypedItem
import fling.FlingVelocitySource
import listeners.ListenerQueue
import mlmodel.MlFiles
import mlmodel.MlModel
import mlmodel.Tensor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import playback.PlaybackState
import remoteconfig.RemoteConfig
import runnables.TaskRunnable
import text.Strings
import video.FrameSize
import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap

/**
 * `target` is cast only when a callback fires, so pairing it with the wrong interface throws
 * ClassCastException at call time rather than at construction; `then`, `onComplete` and the
 * single-path overrides ignore `kind`.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int
) :
	ConsentInformation.OnConsentInfoUpdateFailureListener,
	AppLovinSdk.SdkInitializationListener,
	vb_2.a_2,
	Mapper<Any?, Any?>,
	DownloadTask.Callback,
	com.google.android.exoplayer2.m_2.e_2,
	ListenerQueue.Event<Any?>,
	FlingVelocitySource,
	OnSuccessListener<Any?>,
	Continuation<Any?, Any?>,
	ItemAdapter.ItemClickListener,
	WebMessaging.MessageListener
{

	// Reads the device-scaled maximum fling velocity from the ViewConfiguration held in `target`.
	override fun getMaxFlingVelocity() = (target as ViewConfiguration).scaledMaximumFlingVelocity

	override fun a_6(): Any? = com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2)

	// The configuration argument is ignored; success is logged and then reported to the app's own
	// callback.
	override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
		val callback = target as SdkInitCallback
		Log.d("AppLovin", "init: applovin success")
		callback.onInitialized()
	}

	// Kind 5 passes `target` as a Mapper to `b_2.C`, kind 6 passes it as a `b_2` to `b_2.X`, and
	// any other kind, 0 included, treats the value as a JSONArray for the native ad impl.
	override fun apply(o: Any?): Any? {
		when( kind ) {
			5 -> {
				@Suppress("UNCHECKED_CAST")
				return com.applovin.impl.sdk.ad.b_2.C(target as Mapper<Any?, Any?>, o as tl_2)
			}
			6 -> {
				return com.applovin.impl.sdk.ad.b_2.X(target as com.applovin.impl.sdk.ad.b_2, o as tl_2)
			}
			else -> {
				return AppLovinNativeAdImpl.a(target as AppLovinNativeAdImpl, o as JSONArray)
			}
		}
	}

	// Called once per queued listener, each cast to `w_2.b_2`; kind 10 reports playWhenReady and
	// playbackState, kind 11 passes `J` of the outer instance to `z`, and any other kind hands
	// over the FrameSize target.
	override fun invoke(listener: Any?) {
		when( kind ) {
			10 -> {
				val e = listener as w_2.b_2
				val c = target as PlaybackState
				e.onPlayerStateChanged(c.playWhenReady, c.playbackState)
			}
			11 -> {
				val e = listener as w_2.b_2
				val c = target as com.google.android.exoplayer2.k_2.b_2
				e.z(c.`this$0`.J)
			}
			else -> {
				val e = listener as w_2.b_2
				val c = target as FrameSize
				e.c(c)
			}
		}
	}

	// Returns true only when the activate task succeeded, and a failed task returns false without
	// touching the caches; on success, a null container, experiment errors and publish errors are
	// all logged, but the result is still true.
	override fun then(task: Task<Any?>): Any? {
		val config = target as RemoteConfig
		val activated: Boolean
		if( task.isSuccessful ) {
			// The fetched values are now active, so the fetched cache is cleared.
			val cache = config.fetchedConfigs
			// Replacing the cached task with a completed null result under the cache's lock means
			// the fetched container is no longer served after activation.
			synchronized(cache) {
				cache.cachedContainerTask = Tasks.forResult(null)
			}
			val storage = cache.storage
			// Deletes the fetched-config file while holding the storage lock, so the deletion is
			// serialized with other code that synchronizes on storage.
			synchronized(storage) {
				storage.context.deleteFile(storage.fileName)
			}
			val container = task.result as ConfigContainer?
			if( container != null ) {
				val experiments = container.abtExperiments
				val registry: ExperimentRegistry? = config.experiments
				if( registry != null ) {
					try {
						// A JSONException is logged as an error and an AbtException as a warning;
						// neither one stops the rollout publishing below.
						registry.replaceExperiments(RemoteConfig.toExperimentMaps(experiments))
					} catch( e: JSONException ) {
						Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
					} catch( e: AbtException ) {
						Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
					}
				}
				val publisher = config.rolloutsPublisher
				try {
					// A single snapshot is shared by all subscribers, and each delivery runs on
					// the publisher's executor instead of inline; if creating the snapshot throws,
					// no subscriber is notified.
					val snapshot = publisher.stateFactory.create(container)
					for( subscriber in publisher.subscribers ) {
						publisher.executor.execute(TaskRunnable(15, subscriber, snapshot))
					}
				} catch( e: FirebaseRemoteConfigException ) {
					Log.w("FirebaseRemoteConfig",
						"Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
				}
			} else {
				Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
			}
			activated = true
		} else {
			activated = false
		}
		return activated
	}

	// Runs three stages, parse, rename and construct, and any stage that yields null quietly skips
	// every task in `target`; only a built model leads to rule files.
	override fun onComplete(file: File) {
		@Suppress("UNCHECKED_CAST")
		val tasks = target as List<ModelManager.a_2>

		// weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then float data
		val weights: HashMap<String, Tensor>? = run parse@{
			// If CrashShieldHandler has marked MlFiles as crashing, parsing is skipped; Throwables
			// that are not Exceptions are reported to it at the outer catch.
			if( CrashShieldHandler.isCrashing(MlFiles::class.java) ) return@parse null
			try {
				try {
					val stream: InputStream = FileInputStream(file)
					// `available()` is used as the file length, and the whole file is read into
					// memory before any check.
					val available = stream.available()
					val dataStream = DataInputStream(stream)
					val bytes = ByteArray(available)
					dataStream.readFully(bytes)
					dataStream.close()
					// A file of fewer than 4 bytes cannot hold the header length.
					if( available < 4 ) return@parse null
					val header = ByteBuffer.wrap(bytes, 0, 4)
					header.order(ByteOrder.LITTLE_ENDIAN)
					val jsonLength = header.getInt()
					// `offset` is where the float data starts; with a 20-byte JSON header the
					// floats start at byte 24, and a file shorter than that yields null.
					var offset = jsonLength + 4
					if( available < offset ) return@parse null
					val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
					val names = json.names()
					val count = names.length()
					val keys = arrayOfNulls<String>(count)
					for( k in 0 until count ) {
						keys[k] = names.getString(k)
					}
					// Tensors are read in sorted key order, each one right after the previous, so
					// the file's data must follow that order; with keys "b" and "a", the data for
					// "a" comes first.
					keys.sort()
					val result = HashMap<String, Tensor>()
					for( key in keys ) {
						if( key == null ) continue
						val shapeJson = json.getJSONArray(key)
						val dims = shapeJson.length()
						val shape = IntArray(dims)
						// `size` is the product of the dimensions: a shape of [2,3] gives 6
						// floats, or 24 bytes, and an empty shape gives 1.
						var size = 1
						for( k in 0 until dims ) {
							shape[k] = shapeJson.getInt(k)
							size *= shape[k]
						}
						val byteCount = size * 4
						val end = offset + byteCount
						// A tensor that runs past the end of the file discards the whole map
						// rather than returning a partial one.
						if( end > available ) return@parse null
						val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
						buffer.order(ByteOrder.LITTLE_ENDIAN)
						val tensor = Tensor(shape)
						// The float view starts at `offset` in little-endian order and copies
						// exactly `size` values into the tensor's data.
						buffer.asFloatBuffer().get(tensor.data, 0, size)
						result[key] = tensor
						offset = end
					}
					result
				} catch( e: Exception ) {
					null
				}
			} catch( e: Throwable ) {
				CrashShieldHandler.handleThrowable(MlFiles::class.java, e)
				null
			}
		}

		// Keys found in KEY_RENAMES are replaced and all other keys are kept; a mapping to null
		// aborts the whole map, and two keys renamed to the same name leave whichever the HashMap
		// visits last.
		val renamed: HashMap<String, Tensor>? = run rename@{
			if( weights == null ) return@rename null
			val result = HashMap<String, Tensor>()
			// Reading KEY_RENAMES is guarded the same way as parsing: a throw is reported to
			// CrashShieldHandler and yields null.
			val keyRenames: Map<*, *>? = if( !CrashShieldHandler.isCrashing(MlModel::class.java) ) {
				try {
					MlModel.KEY_RENAMES
				} catch( e: Throwable ) {
					CrashShieldHandler.handleThrowable(MlModel::class.java, e)
					null
				}
			} else {
				null
			}
			for( (key, tensor) in weights ) {
				var newKey = key
				if( keyRenames!!.containsKey(key) ) {
					newKey = keyRenames[key] as String? ?: return@rename null
				}
				result[newKey] = tensor
			}
			result
		}

		val model: MlModel? = if( renamed != null ) {
			try {
				// An exception from the constructor leaves the model null, so no rule files are
				// handled.
				MlModel(renamed)
			} catch( e: Exception ) {
				null
			}
		} else {
			null
		}

		if( model != null ) {
			for( task in tasks ) {
				// Each task's rule file is named from `a`, an underscore, `d` and the "_rule"
				// suffix, and lives in the model directory.
				val fileName = Strings.appendAndBuild(StringBuilder().append(task.a).append('_'), task.d, "_rule")
				val callback = DownloadCallbacks(1, task, model)
				val ruleFile = File(MlFiles.getModelDirectory(), fileName)
				val ruleUri = task.c
				// The download runs only when `c` is non-null and the file is missing; otherwise
				// the callback gets the path directly, even when the file does not exist.
				if( ruleUri != null && !ruleFile.exists() ) {
					DownloadTask(ruleUri, ruleFile, callback).execute()
					continue
				}
				callback.onComplete(ruleFile)
			}
		}
	}

	// Only an item whose itemType is Int.MAX_VALUE opens the detail screen, with no extras; a null
	// item or any other type does nothing.
	override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
		val fragment = target as MyGardenFragment
		val item = adapter.itemAt(position) as TypedItem?
		val type = item?.itemType
		if( type == Int.MAX_VALUE ) {
			fragment.startActivity(Intent(fragment.requireContext(), PlantDetailActivity::class.java))
		}
	}

	// The FormError is ignored; every failure simply runs the Runnable target.
	override fun onConsentInfoUpdateFailure(error: FormError) {
		(target as Runnable).run()
	}

	// Passes every argument unchanged to the bridge's invocation handler.
	override fun onPostMessage(view: WebView, message: WebMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy) {
		(target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
	}

	// A null message does nothing; otherwise its intent goes to `s_2.b`, and the
	// proxied-notification task gets a new adapter with `messaging` as target, so that task's
	// result returns to this method and is cast as a message.
	override fun onSuccess(o: Any?) {
		val messaging = target as FirebaseMessaging
		val message = o as CloudMessage?
		if( message != null ) {
			com.google.firebase.messaging.s_2.b(message.intent)
			val proxied = messaging.d.c.getProxiedNotificationData()
			proxied.addOnSuccessListener( messaging.g, CallbackAdapter(messaging, 14) )
		}
	}

}
