/*
 * Handles a reward-ad impression by logging it and forwarding the value to onImpression. Because
 * closeAfterImpression is fixed at true, every impression then closes the group's ad on the given
 * activity, after the caller's handler has run.
 */
package com.talvinia.app.monetization.adgroup

import android.util.Log
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity

private class RewardAdGroupShowAdImpression(
    val group: RewardAdGroup,
    val onImpression: (String) -> Unit,
    val activity: PreviewActivity
) : (String) -> Unit {
    val closeAfterImpression = true

    override fun invoke(p1: String) {
        Log.d("RewardAdGroup", "showAd: ${group.groupName} onAdImpression")
        onImpression(p1)

        if (closeAfterImpression) {
            group.closeAd(activity)
        }
    }
}
