/*
 * String callback whose invoke ignores its argument and does nothing.
 */
package com.talvinia.app.monetization.adgroup

class ShowAdsIgnoreString : (String) -> Unit {
    override fun invoke(it: String){}
}
