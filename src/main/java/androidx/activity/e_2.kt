/*
 * Runs one of many unrelated tasks as a Runnable, chosen by kind, on a target whose type depends
 * on that kind. run() casts target to the type the selected branch expects, so a target of another
 * type makes the cast throw ClassCastException. Kinds 1, 2 and 10 go to the private helpers, which
 * hold a lock on the target's state while they read or change it. Kind 13 syncs a messaging
 * setting and then fetches stored notification data. Most other kinds pass the cast target to a
 * single static handler.
 */
package androidx.activity

import android.os.Trace
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFe1wSDK
import com.chartboost.sdk.impl.ub_2
import com.facebook.GraphRequest
import com.google.android.gms.common.util.PlatformVersion
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.w_2
import com.google.firebase.messaging.x_2
import com.inmobi.media.E0
import com.inmobi.media.N7
import com.inmobi.media.d4_2
import com.inmobi.media.f1_2
import com.inmobi.media.g8_2
import com.inmobi.media.x0_2
import com.inmobi.media.y1_2
import com.inmobi.media.y5
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.bk_2
import com.ironsource.ek_2
import com.ironsource.gr
import com.ironsource.tq
import com.ironsource.u5_2
import com.ironsource.xc_2
import com.ironsource.y_2
import com.ironsource.yh_2
import d2.g_2
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.functions.Function1
import app.misc.m0_2
import y9.f_2

class e_2(
    /**
     * The target to be operated on in the [run] method.
     */
    val target: Any,
    /**
     * The type of action to be performed in the [run] behavior.
     */
    val kind: Int,
) : Runnable {

    /**
     * Fetches the font, builds the metadata and reports the result to the pending callback.
     */
    private fun loadFontMetadata() {
        // The cast also smart-casts target for the rest of the method; target.d is used as the
        // lock around every read of the pending callback h.
        target as androidx.emoji2.text.l_2.b_2
        synchronized(target.d) {
            // If the callback was already cleared, nothing is fetched.
            if (target.h == null) return
        }

        try {
            // The result's e field is a status code, and a is passed on below to open the font
            // file.
            val fontsResult = target.d()
            if (fontsResult.e == 2) {
                synchronized(target.d) {
                }
            }
            // Any non-zero status is thrown here and reported through the catch block, so a failed
            // fetch reaches the callback's a() instead of its b().
            if (fontsResult.e != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + fontsResult.e + ")")
            }

            val metadata: androidx.emoji2.text.n_2

            // Each beginSection is closed in a finally block, so the trace sections stay balanced
            // even when building the typeface or metadata throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            try {
                val typeface = n0.e_2.a.b(target.a, arrayOf(fontsResult), 0)
                val buffer = n0.m_2.e(target.a, fontsResult.a)
                // A missing buffer or typeface aborts with an exception, which the catch block
                // reports as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    metadata = androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock because it may have been cleared while
            // loading, and in that case the result is dropped.
            synchronized(target.d) {
                target.h?.b(metadata)
            }
            // target.b() runs after a success and after a failure alike.
            target.b()
        } catch (t: Throwable) {
            synchronized(target.d) {
                target.h?.a(t)
            }
            target.b()
        }
    }

    /**
     * Decrements the pending count; completes at zero and records a failure below zero.
     */
    private fun decrementCounter() {
        target as f_2
        // The whole read, decrement and write of k happens under lock a, so concurrent calls
        // cannot lose a decrement.
        synchronized(target.a) {
            // Once l is set, further calls leave the count unchanged.
            if (target.l) {
                return
            }

            val newCount = target.k - 1L
            target.k = newCount
            // Example: k = 1 becomes 0 and target.a() is called; k = 0 becomes -1 and an
            // IllegalStateException is stored in m instead.
            if (newCount <= 0L) {
                when {
                    newCount < 0L -> {
                        val failure = IllegalStateException()
                        // Locking a again is allowed because JVM monitors are reentrant for the
                        // thread that already holds them.
                        synchronized(target.a) {
                            target.m = failure
                        }
                    }
                    else -> {
                        target.a()
                    }
                }
            }
        }
    }

    /**
     * Clears the pending flag and resets the tracked entries, marking the state dirty.
     */
    private fun clearPrefetch() {
        target as f2.m_2
        // Locks the target first and then its state h; code that takes both locks needs this same
        // order.
        synchronized(target) {
            target.f = false
            val state = target.h
            synchronized(state) {
                // Sets every entry of b to false and marks the state with d = true.
                Arrays.fill(state.b, false)
                state.d = true
            }
        }
    }

    /**
     * Dispatches on kind; each branch casts target itself.
     */
    override fun run() {
        when (kind) {
            0 -> ComponentActivity.f(target as ComponentActivity)
            1 -> loadFontMetadata()
            2 -> clearPrefetch()
            3 -> {
                Collections.emptyList<Any>()
                throw NullPointerException()
            }

            5 -> AFLogger.b(target as Function1<*, *>)
            6 -> (target as AFe1wSDK).getMonetizationNetwork()
            7 -> AFd1dSDK.c(target as AFd1dSDK)
            8 -> {
                target as ub_2
                // Passes the atomically incremented value of k, so each run supplies a new number.
                target.a(null, target.k.incrementAndGet(), false)
            }
            9 -> com.facebook.appevents.cloudbridge.a_2.a(target as GraphRequest)
            10 -> decrementCounter()
            11 -> {
                // Reaches the enclosing instance of the inner object and calls a() on it only
                // while its g is non-null.
                val outer = (target as ha.b_2.c_2).`this$0`
                if (outer.g != null) {
                    outer.a()
                }
            }
            12 -> (target as gc.e_2).t(true)
            13 -> {
                target as FirebaseMessaging
                val context = target.c
                w_2.a(context)
                // The enabled flag is read once here for the comparison below.
                val enabled = target.d()
                if (PlatformVersion.isAtLeastQ()) {
                    val preferences = x_2.a(context)
                    // On Android Q and later, setRetainProxiedNotifications is called only when no
                    // "proxy_retention" value is stored or the stored value differs from enabled.
                    if (!(preferences.contains("proxy_retention")
                            && preferences.getBoolean("proxy_retention", false) == enabled)
                    ) {
                        target.d.c.setRetainProxiedNotifications(enabled)
                            .addOnSuccessListener(g_2(2), t3.b_2(context, enabled))
                    }
                }
                // d() is called again rather than reusing enabled, so the fetch follows the
                // current value.
                if (target.d()) {
                    val proxiedNotificationData = target.d.c.getProxiedNotificationData()
                    // The success listener runs on the executor target.g and receives target
                    // together with the kind value 14.
                    proxiedNotificationData.addOnSuccessListener(target.g, m0_2(target, 14))
                }
            }
            14 -> N7.b(target as WeakReference<*>)
            15 -> d4_2.a(target as d4_2)
            16 -> f1_2.b(target as com.inmobi.media.k_2)
            17 -> g8_2.y(target as g8_2)
            18 -> x0_2.b(target as E0)
            19 -> y1_2.g(target as y1_2)
            20 -> y5.x(target as y5)
            21 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            22 -> bk_2.i(target as bk_2)
            23 -> ek_2.l(target as ek_2)
            24 -> com.ironsource.lifecycle.b_2.c(target as com.ironsource.lifecycle.b_2)
            25 -> tq.c(target as gr)
            26 -> u5_2.K(target as u5_2)
            27 -> xc_2.I(target as xc_2)
            28 -> y_2.h(target as y_2)
            else -> yh_2.g(target as yh_2)
        }
    }
}
