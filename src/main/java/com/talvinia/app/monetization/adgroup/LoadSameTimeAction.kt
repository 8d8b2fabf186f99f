/*
 * Loads one ad unit from a suspend call, passing only the context and no timeout.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context
import com.talvinia.app.monetization.adunit.InterstitialAdUnit

class LoadSameTimeAction(
    val adUnit: InterstitialAdUnit,
    val context: Context
) {
    suspend fun run() {
        adUnit.loadAd(context)
    }
}
