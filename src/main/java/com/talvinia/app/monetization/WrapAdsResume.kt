package com.talvinia.app.monetization

class WrapAdsResume {
    var pending: Boolean = false
    companion object {
        /**
         * Synchronized lazy init yields a single instance even under concurrent first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WrapAdsResume()
        }
    }
}
