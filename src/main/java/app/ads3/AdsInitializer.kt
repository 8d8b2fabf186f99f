/*
 * Must run before anything reads context, because the lateinit property throws until it is set.
 */
package app.ads3

import android.content.Context

/**
 * Gives the ad layer the application context at start-up; the SDK itself starts after consent
 * (ads.AdsManager).
 */
object AdsInitializer {
    lateinit var context: Context

    fun initialize(context: Context) {
        // Keeps only the application context, so no activity is held.
        this.context = context.applicationContext
    }
}
