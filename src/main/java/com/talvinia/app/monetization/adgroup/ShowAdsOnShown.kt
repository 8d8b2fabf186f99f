/*
 * Shown callback for one interstitial unit: logs it and runs onShown. When the group's cooldown is
 * nonzero, it also sets the group's cooldown flag.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log
import com.talvinia.app.monetization.adunit.InterstitialAdUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowAdsOnShown(
    val adUnit: InterstitialAdUnit,
    val onShown: () -> Unit,
    val group: InterstitialAdGroup,
): () -> Unit {

    override fun invoke() {
        Log.d("InterstitialAdGroup", "showAds: ${adUnit.adUnitName} ${adUnit.adUnitId} onInterstitialShow")
        onShown.invoke()

        if (group.cooldownMillis != 0L) {
            group.mutableCooldown.value = true
            // The reset runs in the group's scope, so invoke returns while the flag is still true,
            // and it clears only after cooldownMillis.
            group.coroutineScope.launch {
                delay(group.cooldownMillis)
                group.mutableCooldown.value = false
            }
        }
    }
}
