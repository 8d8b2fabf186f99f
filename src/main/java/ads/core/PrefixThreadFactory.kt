/*
 * Names threads with a fixed prefix plus an atomic counter from 1, so concurrent calls get
 * distinct names. For example, the prefix "io-" gives io-1, io-2.
 */
package ads.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class PrefixThreadFactory(private val namePrefix: String) : ThreadFactory {
    private val threadNumber = AtomicInteger(1)
    override fun newThread(r: Runnable): Thread =
        Thread(r, namePrefix + threadNumber.getAndIncrement())
}
