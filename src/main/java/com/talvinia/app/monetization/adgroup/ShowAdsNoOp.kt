/*
 * Single shared no-argument function whose invocation has no effect.
 */
package com.talvinia.app.monetization.adgroup

object ShowAdsNoOp : () -> Unit {
    override fun invoke(){}
}
