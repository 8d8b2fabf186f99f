package com.talvinia.app.monetization.adgroup

import android.content.Context
import android.util.Log
import com.talvinia.app.monetization.adunit.InterstitialAdUnit

class ShowAdsOnImpression(
    val adUnit: InterstitialAdUnit,
    val onImpression: (String) -> Unit,
    val forceShow: Boolean?,
    val group: InterstitialAdGroup,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        Log.i("InterstitialAdGroup", "showAds: ${adUnit.adUnitName} ${adUnit.adUnitId} onAdImpression")

        onImpression.invoke(adUnit.adUnitId)

        // A non-null forceShow overrides the group's autoLoad setting in deciding whether to
        // reload after this impression.
        val autoLoad = forceShow ?: group.autoLoad
        if (autoLoad) {
            group.loadAds(context)
        }
    }
}
