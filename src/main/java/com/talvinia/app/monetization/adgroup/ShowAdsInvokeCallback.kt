/*
 * Wraps a no-argument callback, and invoking the wrapper just calls it.
 */
package com.talvinia.app.monetization.adgroup

class ShowAdsInvokeCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
