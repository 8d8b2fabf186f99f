/*
 * The same no-op string callback as a distinct type. Because the class is private, only code in
 * this file can reach instance.
 */
package com.talvinia.app.monetization.adgroup

// Default callback that ignores its argument
private class NativeAdGroupIgnoreStringAlt : (String) -> Unit {
    override fun invoke(p: String) {

    }

    companion object {
        /**
         * One shared instance. The class holds no state.
         */
        val instance = NativeAdGroupIgnoreStringAlt()
    }
}
