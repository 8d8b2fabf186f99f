/*
 * Keeps a set of the objects that crashed while enabled was true, and isShielded answers from that
 * set. When SdkFlags allows crash logging, recording also passes the throwable to CrashFileStore
 * and to a CrashShield-type InstrumentData whose c() is called.
 */
package com.facebook.internal.instrument.crashshield

import com.facebook.internal.instrument.InstrumentData

import crashreport.CrashFileStore

import java.util.Collections
import java.util.WeakHashMap

import sdkcore.SdkFlags

object CrashShieldHandler {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun recordCrash(obj: Any, throwable: Throwable?) {
        // While disabled nothing is recorded, so isShielded stays false.
        if (!enabled) return
        shieldedObjects.add(obj)
        // The object is shielded regardless; crash data is stored only with logging on.
        if (SdkFlags.isCrashLoggingEnabled()) {
            CrashFileStore.store(throwable)
            InstrumentData(throwable, InstrumentData.Type.CrashShield).c()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }
}
