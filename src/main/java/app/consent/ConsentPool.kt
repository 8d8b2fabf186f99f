/*
 * Pools ConsentRecord objects and reads a COPPA flag, keeping either an Android Context or a queue
 * in its single context field, depending on the constructor. obtain reuses a queued record or
 * calls the subclass's create. release returns a record to the queue while fewer than 20 are held.
 */
package app.consent

import android.content.Context
import ads.core.ImpressionProvider
import ads.core.SdkInitializer
import q6.QualityOfLocalizationSchedule
import java.util.ArrayDeque
import java.util.Queue

/**
 * Object pool for ConsentRecord reuse
 */
abstract class ConsentPool {

    val context: Any

    constructor(context: Context) {
        this.context = context
    }

    constructor() {
        this.context = ArrayDeque<ConsentRecord?>(20)
    }

    abstract fun create(): ConsentRecord

    /**
     * Returns true only when context is a Context, the SDK ends up initialized, and the stored
     * coppa value is the Boolean true. The SDK is initialized here on first need. A missing or
     * non-Boolean value, or any Exception, gives false.
     */
    fun isCoppaEnabled(): Boolean {
        return try {
            val ctx = if (this.context is Context) this.context else return false
            val initializer: SdkInitializer = SdkInitializer.instance
            if (!initializer.isInitialized()) {
                initializer.init(ctx)
            }
            val initialized = initializer.isInitialized()
            val c: QualityOfLocalizationSchedule? = if (initialized) {
                (initializer.dependencies.privacyStore.value as ImpressionProvider).getAd().find("coppa")
            } else {
                null
            }
            val o: Any? = c?.value()
            (o as? Boolean) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only the no-argument constructor stores a queue, so this cast fails for a pool built with a
     * Context.
     */
    fun obtain(): ConsentRecord {
        @Suppress("UNCHECKED_CAST")
        val l = (context as Queue<ConsentRecord?>).poll()

        return l ?: create()
    }

    fun release(l: ConsentRecord?) {
        @Suppress("UNCHECKED_CAST")
        val queue = context as Queue<ConsentRecord?>
        // Once 20 records are queued, further released records are dropped, so the queue never
        // grows past 20.
        if (queue.size < 20) {
            queue.offer(l)
        }
    }
}
