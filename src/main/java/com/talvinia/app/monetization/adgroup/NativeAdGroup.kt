/*
 * Extends AdUnitGroup with a click flag and a sequential load. The constructor connects every
 * unit's onClicked to clickState. loadAds does nothing while the group is Loading or Ready;
 * otherwise it launches one coroutine on coroutineScope that calls each unit's loadAd in list
 * order.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context
import android.util.Log
import com.talvinia.app.monetization.adunit.NativeAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Native units of one ad slot, high floor first. loadAds tries them in order until one loads; a
 * click on any of their ads sets clickState.
 */
class NativeAdGroup(
    override val groupName: String,
    /** Remote config key of the slot's normal floor. */
    val remoteKey: String,
    units: List<NativeAdUnit>,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : AdUnitGroup<adholder.AdHolder, NativeAdUnit>(units, coroutineScope) {

    /** True once the user clicked one of this group's ads. */
    val clickState = MutableStateFlow(false)

    /** False when every floor is switched off. */
    val isEnabled: Boolean get() = anyUnitReady()

    init {
        // Assigning onClicked replaces any callback a unit already had. Nothing in this class sets
        // clickState back to false.
        units.forEach { it.onClicked = { clickState.value = true } }
    }

    fun loadAds(context: Context) {
        if (groupStatus == AdStatus.Loading || groupStatus == AdStatus.Ready) {
            Log.i("NativeAdGroup", "loadAds: $groupName is either loading or ready: status=$groupStatus")
            return
        }
        coroutineScope.launch {
            for (adUnit in adUnits) {
                // A true result stops the loop. If every unit returns false, each one has been
                // tried once and the coroutine ends.
                if (adUnit.loadAd(context)) break
            }
        }
    }
}
