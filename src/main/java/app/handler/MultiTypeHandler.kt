/*
 * Routes callbacks from many interfaces through one object, choosing each behaviour by the kind
 * fixed at construction. Most overrides are a `when` on kind that hands the argument to one
 * helper, and an `else` branch catches every unlisted kind, so an unexpected kind takes the
 * default path rather than failing. `fromBundle` rebuilds one of several types from a Bundle, and
 * `g` reacts only when its flag is true. The two stored positions are read only by `invoke`, so
 * they stay null unless the four-argument constructor was used.
 */
package app.handler

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.applovin.impl.b5_2
import com.applovin.impl.ge_2
import com.applovin.impl.hc_2
import com.applovin.impl.ki_2
import com.applovin.impl.o2_2
import com.applovin.impl.qh_2
import com.applovin.impl.td_2
import com.applovin.impl.tl_2
import com.applovin.impl.tr
import com.applovin.impl.vb_2
import com.applovin.impl.xq
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.b0_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.y_2
import com.google.common.primitives.Ints
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import org.json.JSONArray

// One object per kind; every callback picks its behaviour by kind.
class MultiTypeHandler(@JvmField val kind: Int) : ya.m_2.a_2, vc.e_2, v0.d_2.b_2, t.a_2, n2.m_2.e_2, vb_2.b_2, o2_2.a_2, hc_2.a_2, FeatureManager.a_2, c9.o_2.a_2, f_2.a_2, ed.a_2.a_3, com.vungle.ads.internal.util.d_2.a_2 {

    // The old and new positions of a discontinuity; set only by the constructor below.
    private var firstPosition: w_2.c_2? = null
    /**
     * Both positions stay null for objects built with the one-argument constructor, and `invoke`
     * then passes nulls.
     */
    private var secondPosition: w_2.c_2? = null

    /**
     * Use this constructor when the object will serve `invoke`, because that call reads the two
     * positions set here.
     */
    constructor(
        kind: Int,
        firstPosition: w_2.c_2?,
        secondPosition: w_2.c_2?,
        event: h9.b_2.a_2?
    ) : this(kind) {
        // The kind is the discontinuity reason; the event is not stored.
        this.firstPosition = firstPosition
        this.secondPosition = secondPosition
    }

    /**
     * Kinds 4, 7 and 10 each pick their own helper, and every other kind uses `xq.b`.
     */
    override fun a(extras: Bundle?): o2_2 {
        return when (kind) {
            4  -> b5_2.b(extras)
            7  -> ki_2.c(extras)
            10 -> td_2.f_2.b(extras)
            else -> xq.b(extras)
        }
    }


    /**
     * Kind 16 never returns. Every kind not listed above is treated as a Cursor query whose result
     * is whether it has any rows.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            6    -> ge_2.x(t as tl_2?)
            8    -> com.applovin.impl.sdk.ad.b_2.x(t as tl_2?)
            9    -> com.applovin.impl.sdk.ad.b_2.B(t as tl_2?)
            16   -> {
                val exception = t as Throwable?
                throw SynchronizationException(
                    "Timed out while trying to acquire the lock.",
                    exception
                )
            }
            else -> {
                // A null `t` fails this non-null cast instead of giving false.
                val cursor = t as Cursor
                cursor.count > 0
            }
        }
    }

    /**
     * Kind 0 uses the installations registrar, and every other kind uses the sessions registrar.
     */
    override fun c(container: vc.q_2?): Any? {
        return when (kind) {
            0    -> FirebaseInstallationsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun d(
        loadable: n2.m_2.d_2,
        target: n2.m_2?
    ) {
        // The target is ignored, and only the loadable is acted on.
        loadable.a()
    }


    override fun f(jsonReader: JsonReader?): Any? {
        return when (kind) {
            // Kind 25 uses `b`, and every other kind uses `a`.
            25   -> ed.a_2.b(jsonReader)
            else -> ed.a_2.a(jsonReader)
        }
    }

    override fun fromBundle(bundle: Bundle): f_2 {
        return when (kind) {

            0x0013 -> {
                // Kind 19: rebuild r_2 through its builder
                val builder = r_2.a_2()
                // Text fields are copied unconditionally, so an absent key leaves the builder
                // field null.
                builder.a = bundle.getCharSequence(r_2.L)
                builder.b = bundle.getCharSequence(r_2.M)
                builder.c = bundle.getCharSequence(r_2.N)
                builder.d = bundle.getCharSequence(r_2.O)
                builder.e = bundle.getCharSequence(r_2.P)
                builder.f = bundle.getCharSequence(r_2.Q)
                builder.g = bundle.getCharSequence(r_2.R)
                val artworkData: ByteArray? = bundle.getByteArray(r_2.U)
                val artworkDataType: Int? = if (bundle.containsKey(r_2.n0))
                    bundle.getInt(r_2.n0)
                else null
                // The array is cloned so the builder does not share the array held by the bundle.
                builder.j =  artworkData?.clone()
                builder.k = artworkDataType
                builder.l =  bundle.getParcelable<Uri>(r_2.V)
                builder.x =  bundle.getCharSequence(r_2.g0)
                builder.y =  bundle.getCharSequence(r_2.h0)
                builder.z =  bundle.getCharSequence(r_2.i0)
                builder.C =  bundle.getCharSequence(r_2.l0)
                builder.D =  bundle.getCharSequence(r_2.m0)
                builder.E =  bundle.getCharSequence(r_2.o0)
                builder.G =  bundle.getBundle(r_2.r0)


                // Nested metadata is rebuilt only when its key is present and its value is a
                // non-null Bundle.
                if (bundle.containsKey(r_2.S)) {
                    bundle.getBundle(r_2.S)?.let { builder.h = y_2.c.fromBundle(it) as y_2 }
                }
                if (bundle.containsKey(r_2.T)) {
                    bundle.getBundle(r_2.T)?.let { builder.i =  y_2.c.fromBundle(it) as y_2 }
                }

                // Each number or flag is copied only when its key exists, so an absent key leaves
                // the builder field as it was instead of writing Bundle's default of 0 or false.
                if (bundle.containsKey(r_2.W))
                    builder.m = bundle.getInt(r_2.W)
                if (bundle.containsKey(r_2.X))
                    builder.n = bundle.getInt(r_2.X)
                if (bundle.containsKey(r_2.Y))
                    builder.o = bundle.getInt(r_2.Y)
                bundle.takeIf { it.containsKey(r_2.q0) }
                    ?.getBoolean(r_2.q0)
                    ?.let { flag -> builder.p = flag }
                val hasFlag = bundle.containsKey(r_2.Z)
                if (hasFlag) builder.q = bundle.getBoolean(r_2.Z)
                if (bundle.containsKey(r_2.a0))
                    builder.r = bundle.getInt(r_2.a0)
                if (bundle.containsKey(r_2.b0))
                    builder.s = bundle.getInt(r_2.b0)
                if (bundle.containsKey(r_2.c0))
                    builder.t = bundle.getInt(r_2.c0)
                if (bundle.containsKey(r_2.d0))
                    builder.u = bundle.getInt(r_2.d0)
                if (bundle.containsKey(r_2.e0))
                    builder.v = bundle.getInt(r_2.e0)
                if (bundle.containsKey(r_2.f0))
                    builder.w = bundle.getInt(r_2.f0)
                if (bundle.containsKey(r_2.j0))
                    builder.A = bundle.getInt(r_2.j0)
                if (bundle.containsKey(r_2.k0))
                    builder.B = bundle.getInt(r_2.k0)
                if (bundle.containsKey(r_2.p0))
                    builder.F = bundle.getInt(r_2.p0)

                r_2(builder)
            }

            0x0014 -> { // Kind 20: reconstruct u_2
                // A missing key reads as -1, so only a stored value of exactly 1 gives true.
                val sizeIndependent =
                    bundle.getInt(y_2.b, -1) == 1
                ya.a_2.a(sizeIndependent)
                val fixedWidth = bundle.getFloat(u_2.f, -1f)
                // A missing width reads as the -1f default, which selects the no-argument
                // constructor. Any stored value, such as 2.5f, is passed to the one-argument
                // constructor.
                if (fixedWidth == -1f) u_2() else u_2(fixedWidth)
            }

            0x0015 -> { // Kind 21: reconstruct e0_2.a_2
                // The track-group bundle is required, and a missing key fails here with a
                // NullPointerException.
                val trackGroupsBundle = bundle.getBundle(e0_2.a_2.h)!!
                val trackGroups = ia.p_2.j.fromBundle(trackGroupsBundle) as ia.p_2
                // The second argument is an empty array whose length is the number of track
                // groups. For example, 3 groups give an IntArray of three zeros.
                val selectedIndices = kc.e_2.a(bundle.getIntArray(e0_2.a_2.i), IntArray(trackGroups.b)) as IntArray
                val supportedFlags = kc.e_2.a(bundle.getBooleanArray(e0_2.a_2.j), BooleanArray(trackGroups.b)) as BooleanArray
                val allowMultipleAdaptive = bundle.getBoolean(e0_2.a_2.k, false)
                e0_2.a_2(
                    trackGroups,
                    allowMultipleAdaptive,
                    selectedIndices,
                    supportedFlags
                )
            }

            0x0016 -> { // Kind 22: reconstruct ja.a_2.a_3
                val positionMs = bundle.getLong(ja.a_2.a_3.k)
                val maxSegmentStartPositionMs = bundle.getLong(ja.a_2.a_3.p)
                val maxSegmentAdTagParams = bundle.getBoolean(ja.a_2.a_3.q)
                val contentIndex = bundle.getInt(ja.a_2.a_3.l)
                val totalAdCount = bundle.getInt(ja.a_2.a_3.r)
                val adMediaUriList = bundle.getParcelableArrayList<Uri>(ja.a_2.a_3.m)
                // Missing lists and arrays become empty, and missing scalars take Bundle's
                // defaults of 0 or false. The constructor takes them in a different order from the
                // order they are read.
                val adMediaUris = adMediaUriList ?: emptyList()
                val adDurationsUs = bundle.getIntArray(ja.a_2.a_3.n) ?: IntArray(0)
                val adDurationsArray = bundle.getLongArray(ja.a_2.a_3.o) ?: LongArray(0)
                ja.a_2.a_3(
                    positionMs,
                    contentIndex,
                    totalAdCount,
                    adDurationsUs,
                    adMediaUris.toTypedArray(),
                    adDurationsArray,
                    maxSegmentStartPositionMs,
                    maxSegmentAdTagParams
                )
            }

            else -> {
                // Both keys are required, so an absent value fails at its `!!`.
                val requestId = bundle.getBundle(ua.k_2.d)!!
                val requestParameters = ia.p_2.j.fromBundle(requestId) as ia.p_2
                val assignmentId = bundle.getIntArray(ua.k_2.f)!!
                ua.k_2 (
                    requestParameters,
                    Ints.t(assignmentId)
                )
            }
        }
    }

    override fun g(foreground: Boolean) {
        when (kind) {
            12    -> {
                if (foreground) {
                    // Only the foreground transition sets the flag. A false argument does nothing,
                    // and the flag is never cleared here.
                    s6.h_2.o = true
                }
            }
            13    -> {
                if (foreground) {
                    // The guard check on ModelManager comes first. When it returns true, nothing
                    // is scheduled.
                    if (!k7.a_2.b(ModelManager::class.java)) {
                        try {
                            val task = y6.d_2(1)
                            try {
                                s6.h_2.d().execute(task)
                            } catch (e: Exception) {
                                // The task is dropped when it cannot be scheduled.
                            }
                        } catch (e: Throwable) {
                            // A Throwable from building the task goes to the ModelManager handler
                            // and is not rethrown.
                            k7.a_2.a(ModelManager::class.java, e)
                        }
                    }
                }
            }
            else          -> {
                if (foreground) {
                    // Reports are gathered only in the foreground, when `s6.v_2.b()` holds and
                    // `b0_2.x()` does not.
                    if (s6.v_2.b() && !b0_2.x()) {
                        val reportDir: File? = h7.e_2.c()
                        // With no report directory, an empty array is used and an empty JSON array
                        // is still sent.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(l7.c_2())
                        }
                        val validReports = ArrayList<l7.a_2>()
                        for (reportFile in files) {
                            val report = l7.a_2(reportFile)
                            // Files whose parsed `b` or `c` is null are skipped.
                            if (report.b != null && report.c != null) {
                                validReports.add(report)
                            }
                        }
                        // The list is sorted before it is capped, so the sort order decides which
                        // reports fall within the limit.
                        kotlin.collections.s_2.k(validReports, l7.b_2(0))
                        val errorLogs = JSONArray()
                        var i = 0
                        // At most 1000 reports are sent at once.
                        while (i < validReports.size && i < 1000) {
                            errorLogs.put(validReports[i])
                            i++
                        }
                        // With 1500 valid reports, the JSON array holds the first 1000, while the
                        // callback receives the full list of 1500.
                        h7.e_2.g("error_reports", errorLogs, s6.i_2(validReports))
                    }
                }
            }

        }
    }

    override fun invoke(p0: Any?) {
        // The cast fails with a ClassCastException for any other type. A null argument also fails,
        // because the target type is non-null.
        val arg = p0 as h9.b_2
        // kind is passed through as the discontinuity reason, first alone, then with the old and
        // new positions. p0 must be an h9.b_2, or the cast fails.
        arg.onPositionDiscontinuity(kind)
        // This overload runs after the single-argument one and receives the positions stored by
        // the four-argument constructor.
        arg.onPositionDiscontinuity(firstPosition, secondPosition, kind)
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream?): ObjectInputStream {
        // Stream creation is delegated, and an IOException from it reaches the caller.
        return com.vungle.ads.internal.util.d_2.a(inputStream)
    }

    override fun a(item: Any?) {
        when (kind) {
            // Kind 3 passes the item to `tr.d`. Every other kind needs a non-null `qh_2.c_2`,
            // because a null item fails the non-null cast.
            3    -> tr.d(item as com.applovin.impl.adview.b_2?)
            else -> (item as qh_2.c_2).b()
        }
    }
}
