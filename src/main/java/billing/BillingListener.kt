/*
 * Single-method interface; onSubscriptionPricesChanged defaults to nothing, so a lambda is enough.
 */
package billing

/**
 * Told when billing has finished its set-up (or stopped waiting for it).
 */
fun interface BillingListener {
    fun onBillingInitialized()

    fun onSubscriptionPricesChanged() {}
}
