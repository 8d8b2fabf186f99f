/*
 * Runs one of many unrelated tasks as a Runnable, chosen by kind, on a target whose type the
 * selected branch casts to. Most kinds pass the cast target to a single static handler. A few work
 * inline: kind 0 runs a pending task once, kind 8 guards a call, kind 11 checks a flag under a
 * lock and kind 12 writes a joined list to preferences.
 */
package androidx.activity

import android.content.Context
import androidx.appcompat.widget.n1_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.appsflyer.AFLogger
import com.facebook.login.DeviceAuthDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.I6
import com.inmobi.media.K9
import com.inmobi.media.O0
import com.inmobi.media.cd_2
import com.inmobi.media.dd_2
import com.inmobi.media.ea_2
import com.inmobi.media.g8_2
import com.inmobi.media.j1_2
import com.inmobi.media.w5
import com.ironsource.bk_2
import com.ironsource.hp
import com.ironsource.kj_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mk_2
import com.ironsource.pt
import com.ironsource.ri_2
import com.ironsource.s3_2
import com.unity3d.ironsourceads.InitListener
import d2.g_2
import java.util.Collections
import kotlin.jvm.functions.Function1
import org.json.JSONObject

class j_2(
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
     * Dispatches on kind; a target of the wrong type for its kind fails at the cast.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as ComponentActivity.e_2
                // The pending task c runs and is then set to null, so running this again does
                // nothing.
                target.c?.let {
                    it.run()
                    target.c = null
                }
            }
            1 -> (target as n1_2).c(false)
            2 -> androidx.profileinstaller.c_2.b(target as Context, g_2(1), androidx.profileinstaller.c_2.a, false)
            3 -> {
                Collections.emptyList<Any>()
                throw NullPointerException()
            }

            4 -> throw NullPointerException()
            5 -> MaxAdViewImpl.i(target as MaxAdViewImpl)
            6 -> com.applovin.impl.sdk.j_2.j(target as com.applovin.impl.sdk.j_2)
            7 -> AFLogger.b(target as Function1<*, *>)
            8 -> {
                target as v6.c_2
                // The call is skipped when k7.a_2.b reports true for this class, and anything b()
                // throws goes to k7.a_2.a instead of leaving run().
                if (!k7.a_2.b(v6.c_2::class.java)) {
                    try {
                        target.b()
                    } catch (e: Throwable) {
                        k7.a_2.a(v6.c_2::class.java, e)
                    }
                }
            }
            9 -> (target as DeviceAuthDialog).j()
            10 -> (target as com.google.android.exoplayer2.b0_2).c()
            11 -> {
                target as FirebaseMessaging
                val autoInit = target.f
                // Under the lock, a() runs first; the flag is c when set, otherwise h() on the
                // enclosing object's a.
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: autoInit.`this$0`.a.h()
                }
                if (enabled) {
                    target.e()
                }
            }
            12 -> {
                target as com.google.firebase.messaging.b0_2
                // Holds the lock on list d while joining so the list cannot change mid-write.
                synchronized(target.d) {
                    val editor = target.a.edit()
                    val key = target.b
                    val builder = StringBuilder()
                    // Each entry is followed by the separator c, e.g. entries x and y with c = ","
                    // give "x,y,", including a trailing separator.
                    for (s in target.d) {
                        builder.append(s)
                        builder.append(target.c)
                    }
                    // commit() writes the preferences synchronously before the lock is released.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            13 -> I6.a(target as I6)
            14 -> K9.b(target as JSONObject)
            15 -> O0.a(target as O0)
            16 -> cd_2.a(target as dd_2)
            17 -> ea_2.a(target as ea_2)
            18 -> g8_2.A(target as g8_2)
            19 -> j1_2.a(target as j1_2)
            20 -> w5.e(target as w5)
            21 -> bk_2.n(target as bk_2)
            22 -> hp.g(target as hp)
            23 -> com.ironsource.lifecycle.b_2.d(target as com.ironsource.lifecycle.b_2)
            24 -> LevelPlayNativeAd.d(target as LevelPlayNativeAd)
            25 -> TestSuiteActivity.c(target as TestSuiteActivity)
            26 -> mk_2.g(target as mk_2)
            27 -> pt.h(target as pt)
            28 -> ri_2.c(target as InitListener)
            else -> s3_2.e(target as kj_2)
        }
    }
}
