/*
 * String callback that takes a value and discards it without effect.
 */
package com.talvinia.app.monetization.adgroup

class ShowAdsIgnoreStringAlt : (String) -> Unit {
    override fun invoke(it: String){}
}
