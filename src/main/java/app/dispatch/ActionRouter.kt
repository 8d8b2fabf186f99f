/*
 * Maps calls from many unrelated callback interfaces onto one class, with the route number fixed
 * at construction selecting the branch inside each override that has one. The function override
 * turns a receiver into a query result, a database snapshot, a cursor's first long or encoded
 * message bytes. The task listener sets a flag, schedules event sync or builds and logs a settings
 * request. The JSON decoder reads file payloads or loaded-image records, and the bundle creator
 * rebuilds rating, window, track, caption and video-size objects. No state is kept beyond the
 * route, and in every branching method an unlisted route falls to the else branch.
 */
package app.dispatch

import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.text.Layout
import android.util.Base64
import android.util.JsonReader
import captions.Caption
import cloudbridge.CloudBridgeSettings
import cloudbridge.SettingsResponseCallback
import com.applovin.impl.tl_2
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.y_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentFactory
import components.ComponentSource
import config.CommonConfig
import crashreport.JsonReportParser
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import database.Database
import database.Query
import errors.StackTraces
import eventstore.EventStore
import eventsync.EventSyncManager
import eventsync.EventSyncTask
import extractor.ExtractorRegistry
import extractor.StreamExtractor
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.pk_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics
import messaging.MessagingEvent
import org.json.JSONException
import report.FilePayload
import report.LoadedImage
import report.ReportCharsets
import sdk.SdkConfig
import tasks.TaskListener
import tracks.TrackEntry
import tracks.TrackGroupList
import transport.Transformer
import util.BundleLists
import video.VideoDimensions

// Implements several single-method callbacks; the route number picks the behaviour.
class ActionRouter(val route: Int) :
    TaskListener,
    CommonConfig.ConfigApplier,
    FeatureManager.Callback,
    EventStore.ServiceCallback,
    Bundleable.Creator,
    ExtractorRegistry.Loader.ConstructorProvider,
    JsonReportParser.JsonDecoder,
    Transformer,
    FunctionWithThrowable<Any?, Any?>,
    ComponentFactory {

    /**
     * The route picks the conversion and the receiver is cast to the type that branch expects, so
     * a receiver of the wrong type for the route fails with ClassCastException before any work is
     * done.
     */
    override fun apply(receiver: Any?): Any? = when (route) {
        3 -> com.applovin.impl.sdk.ad.b_2.I(receiver as tl_2?)
        4 -> com.applovin.impl.sdk.ad.b_2.F(receiver as tl_2?)
        5 -> com.applovin.impl.sdk.ad.b_2.W(receiver as tl_2?)
        1 -> (receiver as Query).execute()
        0 -> (receiver as Database).snapshot()
        // Advances the cursor once and reads column 0 as a long, so only the first row counts; an
        // empty cursor gives 0L instead of throwing.
        9 -> {
            val c = receiver as Cursor

            if (c.moveToNext()) {
                c.getLong(0)
            } else {
                0L
            }
        }
        20 -> {
            val event = receiver as MessagingEvent
            val pack = com.google.firebase.messaging.v_2.a

            // Bytes go to an in-memory buffer so the encoded message comes back as a single byte
            // array.
            val out = ByteArrayOutputStream()
            try {
                pack.encode(event, out)
            } catch (e: IOException) {
                // Encoding errors are ignored; whatever was written is returned.
            }

            out.toByteArray()
        }
        else -> pk_2.b(receiver as SubscriptionManager?)
    }

    /**
     * Route 1 ignores the registrar and returns the current value of ExecutorsRegistrar.c cast to
     * ScheduledExecutorService; routes 0 and 2 and every unlisted route pass the registrar to a
     * registrar-specific factory.
     */
    override fun createRegistrarComponent(registrar: ComponentSource): Any? {
        return when (route) {
            0 -> AbtRegistrar.a(registrar)
            2 -> TransportRegistrar.a(registrar)
            1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService?
            else -> FirebaseSessionsRegistrar.d(registrar)
        }
    }

    /**
     * Ignores the route: every instance applies the config by handing it to the builder.
     */
    override fun applyConfig(builder: CommonConfig.Builder, config: CommonConfig) {
        builder.handle(config)
    }

    /**
     * Every branch acts only when newState is true, so a false completion does nothing for all
     * routes.
     */
    override fun onCompleted(newState: Boolean) {
        when (route) {
            6 -> if (newState) {
                // This path only ever sets the flag to true; nothing here clears it.
                SdkConfig.featureEnabled = true
            }
            // Skipped while CrashShieldHandler flags EventSyncManager. The inner catch drops any
            // Exception from scheduling, so only non-Exception throwables reach
            // CrashShieldHandler.handle.
            7 -> if (newState && !CrashShieldHandler.isCrashing(EventSyncManager::class.java)) {
                try {
                    try {
                        // The sync task is handed to the executor from SdkConfig instead of being
                        // run inline here.
                        SdkConfig.getExecutor().execute(EventSyncTask(0))
                    } catch (e: Exception) {
                        // Scheduling failures are ignored.
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handle(EventSyncManager::class.java, e)
                }
            }
            else -> if (newState) {
                // The request path is the app id followed by "/cloudbridge_settings".
                val tag = CloudBridgeSettings.TAG
                // Both log calls share this behavior and the settings tag, so request creation and
                // its failure appear under the same logging category.
                val behavior = LoggingBehavior.APP_EVENTS
                try {
                    // A GET whose response goes to SettingsResponseCallback; for example, an app
                    // id of 123 gives the path 123/cloudbridge_settings.
                    val request = GraphRequest(
                        null,
                        Intrinsics.j(SdkConfig.getAppId(), "/cloudbridge_settings"),
                        null,
                        HttpMethod.GET,
                        SettingsResponseCallback()
                    )
                    // The request is logged before d() is called, with %s filled from the request.
                    com.facebook.internal.t_2.a_2.b(
                        behavior,
                        tag,
                        " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                        request
                    )
                    // Only a JSONException is caught below; any other exception from building,
                    // logging or d() leaves onCompleted.
                    request.d()
                } catch (e: JSONException) {
                    // A JSONException is logged with its formatted stack trace under the same tag
                    // and then swallowed.
                    com.facebook.internal.t_2.a_2.b(
                        behavior,
                        tag,
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        StackTraces.format(e)
                    )
                }
            }
        }
    }

    /**
     * Route 18 decodes a file payload and every other route decodes a loaded-image record. Both
     * read a single JSON object, ignore unknown keys and throw IllegalStateException listing each
     * missing required field.
     */
    override fun readFromJson(reader: JsonReader): Any {
        when (route) {
            18 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                // Keys may come in any order. A repeated key overwrites the earlier value, and
                // skipValue keeps the reader aligned past unknown keys.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            ?: throw NullPointerException("Null contents")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both fields are required; for example, an object holding only filename ends with
                // "Missing required properties: contents".
                if (filename != null && contents != null) {
                    return FilePayload(filename, contents)
                }
                val sb = StringBuilder()
                if (filename == null) {
                    sb.append(" filename")
                }
                if (contents == null) {
                    sb.append(" contents")
                }
                throw IllegalStateException("Missing required properties:${sb}")
            }
            else -> {
                reader.beginObject()
                // Bit 1: baseAddress read, bit 2: size read.
                var present = 0
                var name: String? = null
                var uuid: String? = null
                // baseAddress and size default to 0, which a real value could also be, so the
                // present mask rather than the value records whether each was read.
                var baseAddress = 0L
                var size = 0L
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "size" -> {
                            size = reader.nextLong()
                            present = present or 2
                        }
                        "uuid" -> {
                            // uuid is optional: it is Base64-decoded without line wrapping and
                            // turned into text with ReportCharsets.CHARSET, and it stays null when
                            // absent.
                            val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            uuid = String(bytes, ReportCharsets.CHARSET)
                        }
                        "baseAddress" -> {
                            baseAddress = reader.nextLong()
                            present = present or 1
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // present == 3 means both bits are set. For example, an object with name and size
                // but no baseAddress gives present 2, fails here and throws "Missing required
                // properties: baseAddress".
                if (present == 3 && name != null) {
                    return LoadedImage(baseAddress, size, name, uuid)
                }
                val sb = StringBuilder()
                if (present and 1 == 0) {
                    sb.append(" baseAddress")
                }
                if (present and 2 == 0) {
                    sb.append(" size")
                }
                if (name == null) {
                    sb.append(" name")
                }
                throw IllegalStateException("Missing required properties:${sb}")
            }
        }
    }

    /**
     * Ignores the route. The class is looked up by name at run time, so forName throws
     * ClassNotFoundException when it is not on the classpath. asSubclass throws ClassCastException
     * if it does not extend StreamExtractor, and getConstructor needs a public no-argument
     * constructor.
     */
    override fun getMidiExtractorConstructor(): Constructor<out StreamExtractor> {
        val cls = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(StreamExtractor::class.java)
        return cls.getConstructor()
    }

    /**
     * Rebuilds an object from a bundle. Absent keys fall back to the defaults passed to each
     * getter or leave a field unset; route 11 alone throws explicitly, for an unknown rating type.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (route) {
            // Route 10 needs no key at all: each of the five values falls back to its default when
            // the bundle lacks it.
            10 -> q_2.e_2(
                bundle.getLong(q_2.e_2.i, -9223372036854775807L),
                bundle.getLong(q_2.e_2.j, -9223372036854775807L),
                bundle.getLong(q_2.e_2.k, -9223372036854775807L),
                bundle.getFloat(q_2.e_2.l, -3.4028235E38f),
                bundle.getFloat(q_2.e_2.m, -3.4028235E38f)
            )
            11 -> {
                // A missing type key reads as -1, which, like any value outside 0..3, ends in the
                // IllegalArgumentException; otherwise the bundle is decoded by the creator for
                // that type.
                val ratingType = bundle.getInt(y_2.b, -1)

                when (ratingType) {
                    0 -> com.google.android.exoplayer2.o_2.i.fromBundle(bundle) as y_2
                    1 -> com.google.android.exoplayer2.u_2.g.fromBundle(bundle) as y_2
                    2 -> a0_2.i.fromBundle(bundle) as y_2
                    3 -> c0_2.i.fromBundle(bundle) as y_2
                    else -> throw IllegalArgumentException("Unknown RatingType: ${ratingType}")
                }
            }
            12 -> {
                // Without a nested media item bundle, the window uses q_2.i in its place rather
                // than failing.
                val mediaItemBundle = bundle.getBundle(d0_2.d_2.w)
                val mediaItem = if (mediaItemBundle != null) {
                    q_2.o.fromBundle(mediaItemBundle) as q_2
                } else {
                    q_2.i
                }
                val realtimeMs = bundle.getLong(d0_2.d_2.x, -9223372036854775807L)
                val startPositionMs = bundle.getLong(d0_2.d_2.y, -9223372036854775807L)
                val durationMs = bundle.getLong(d0_2.d_2.z, -9223372036854775807L)
                val isSeekable = bundle.getBoolean(d0_2.d_2.A, false)
                val isPlayingAd = bundle.getBoolean(d0_2.d_2.B, false)
                val adPlaybackStateBundle = bundle.getBundle(d0_2.d_2.C)
                // The ad playback state is the one optional object here; it stays null when its
                // bundle is missing.
                val adPlaybackState = if (adPlaybackStateBundle != null) {
                    q_2.e_2.n.fromBundle(adPlaybackStateBundle) as q_2.e_2
                } else {
                    null
                }
                val isLive = bundle.getBoolean(d0_2.d_2.D, false)
                // Unlike the other time fields, contentPositionMs and lastRealtimeMs default to
                // 0L, as do both indices.
                val contentPositionMs = bundle.getLong(d0_2.d_2.E, 0L)
                val contentDurationMs = bundle.getLong(d0_2.d_2.F, -9223372036854775807L)
                val periodIndex = bundle.getInt(d0_2.d_2.G, 0)
                val windowIndex = bundle.getInt(d0_2.d_2.H, 0)
                val lastRealtimeMs = bundle.getLong(d0_2.d_2.I, 0L)

                val window = d0_2.d_2()
                // Arguments are positional, with d0_2.d_2.u first and null third; isLive is not
                // among them and is set on n after this call.
                window.b(
                    d0_2.d_2.u,
                    mediaItem,
                    null,
                    realtimeMs,
                    startPositionMs,
                    durationMs,
                    isSeekable,
                    isPlayingAd,
                    adPlaybackState,
                    contentPositionMs,
                    contentDurationMs,
                    periodIndex,
                    windowIndex,
                    lastRealtimeMs
                )
                window.n = isLive
                window
            }
            14 -> {
                val cueBundles = bundle.getParcelableArrayList<Bundle>(TrackGroupList.KEY_GROUPS)
                // A bundle without the groups list yields an empty TrackGroupList rather than an
                // error.
                if (cueBundles == null) {
                    TrackGroupList()
                } else {
                    // Each stored bundle is rebuilt through TrackEntry.CREATOR, and the results
                    // are spread as varargs in list order.
                    val cues = BundleLists.fromBundleList(TrackEntry.CREATOR, cueBundles)
                        .map { it as TrackEntry }
                        .toTypedArray()
                    TrackGroupList(*cues)
                }
            }
            15 -> {
                // Every caption field is optional: each setter runs only when its key is present,
                // so unset fields keep the builder's own values.
                val builder = Caption.Builder()

                val text: CharSequence? = bundle.getCharSequence(Caption.KEY_TEXT)
                if (text != null) {
                    builder.text = text
                }
                val textAlignment = bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                if (textAlignment != null) {
                    builder.textAlignment = textAlignment
                }
                val multiRowAlignment = bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment
                }
                val bitmap = bundle.getParcelable<Bitmap>(Caption.KEY_BITMAP)
                if (bitmap != null) {
                    builder.bitmap = bitmap
                }
                // Line and line type are applied together or not at all; a bundle holding only
                // KEY_LINE leaves both at the builder's values.
                if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE)) {
                    builder.line = bundle.getFloat(Caption.KEY_LINE)
                    builder.lineType = bundle.getInt(Caption.KEY_LINE_TYPE)
                }
                if (bundle.containsKey(Caption.KEY_LINE_ANCHOR)) {
                    builder.lineAnchor = bundle.getInt(Caption.KEY_LINE_ANCHOR)
                }
                if (bundle.containsKey(Caption.KEY_POSITION)) {
                    builder.position = bundle.getFloat(Caption.KEY_POSITION)
                }
                if (bundle.containsKey(Caption.KEY_POSITION_ANCHOR)) {
                    builder.positionAnchor = bundle.getInt(Caption.KEY_POSITION_ANCHOR)
                }
                // The same pairing rule as for line applies: text size is set only together with
                // its size type.
                if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
                    builder.textSize = bundle.getFloat(Caption.KEY_TEXT_SIZE)
                    builder.textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE)
                }
                if (bundle.containsKey(Caption.KEY_SIZE)) {
                    builder.size = bundle.getFloat(Caption.KEY_SIZE)
                }
                if (bundle.containsKey(Caption.KEY_BITMAP_HEIGHT)) {
                    builder.bitmapHeight = bundle.getFloat(Caption.KEY_BITMAP_HEIGHT)
                }
                if (bundle.containsKey(Caption.KEY_WINDOW_COLOR)) {
                    builder.windowColor = bundle.getInt(Caption.KEY_WINDOW_COLOR)
                    builder.windowColorSet = true
                }
                // windowColorSet ends true only when the color key is present and
                // KEY_WINDOW_COLOR_SET is true; for example, a color without the flag is stored,
                // but windowColorSet is cleared.
                if (!bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) {
                    builder.windowColorSet = false
                }
                if (bundle.containsKey(Caption.KEY_VERTICAL_TYPE)) {
                    builder.verticalType = bundle.getInt(Caption.KEY_VERTICAL_TYPE)
                }
                if (bundle.containsKey(Caption.KEY_SHRINK_FACTOR)) {
                    builder.shrinkFactor = bundle.getFloat(Caption.KEY_SHRINK_FACTOR)
                }

                builder.build()
            }
            else -> {
                // Any unlisted route reads video dimensions: width, height and rotation default to
                // 0, and the pixel ratio defaults to 1.0f.
                VideoDimensions(
                    bundle.getInt(VideoDimensions.KEY_WIDTH, 0),
                    bundle.getInt(VideoDimensions.KEY_HEIGHT, 0),
                    bundle.getInt(VideoDimensions.KEY_ROTATION, 0),
                    bundle.getFloat(VideoDimensions.KEY_PIXEL_RATIO, 1.0f)
                )
            }
        }
    }
}
