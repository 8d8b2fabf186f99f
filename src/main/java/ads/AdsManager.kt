/*
 * Keeps one shared instance whose initialize may be called many times; every call after the first
 * returns at once.
 */
package ads

import app.ads3.AdsInitializer
import com.google.android.gms.ads.MobileAds

/**
 * Starts the Mobile Ads SDK, once, with the context App gave AdsInitializer.
 */
class AdsManager private constructor() {
    private var initialized = false

    fun initialize() {
        if (initialized) return
        // The flag is set before the SDK call, so a call that throws is not tried again.
        initialized = true
        MobileAds.initialize(AdsInitializer.context)
    }

    companion object {
        private val instance = AdsManager()

        fun getInstance() = instance
    }
}
