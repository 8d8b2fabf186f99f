package com.talvinia.app.monetization

class WrapAdsResume {
    var pending: Boolean = false

    /** Whether app-open ads show on resume, as the remote config last said. */
    var isEnableResume = true
    companion object {
        /**
         * Synchronized lazy init yields a single instance even under concurrent first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WrapAdsResume()
        }
    }
}
