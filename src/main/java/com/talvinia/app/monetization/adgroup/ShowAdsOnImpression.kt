/*
 * Impression callback for one interstitial unit: logs it, passes the unit's ID to onImpression,
 * then may ask the group to load ads again using the stored context.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context
import android.util.Log
import com.talvinia.app.monetization.adunit.InterstitialAdUnit

class ShowAdsOnImpression(
    val adUnit: InterstitialAdUnit,
    val onImpression: (String) -> Unit,
    val reloadOnImpression: Boolean?,
    val group: InterstitialAdGroup,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        Log.i("InterstitialAdGroup", "showAds: ${adUnit.adUnitName} ${adUnit.adUnitId} onAdImpression")

        onImpression.invoke(adUnit.adUnitId)

        // A non-null reloadOnImpression overrides the group's autoLoad in deciding whether to
        // reload after this impression.
        val autoLoad = reloadOnImpression ?: group.autoLoad
        // For example, reloadOnImpression false skips reloading even when group.autoLoad is true,
        // while null leaves the choice to autoLoad.
        if (autoLoad) {
            group.loadAds(context)
        }
    }
}
