/*
 * Merges several ad units' live state into group-level flows. readyFlow is true while any unit is
 * ready, and statusFlow folds every unit's status with combineStatus. skipFlow is true when
 * nothing is ready or the folded status is Failure. All three start eagerly in the given scope and
 * take their first value from the units' current state, so the units must be usable when the group
 * is constructed.
 */
package com.talvinia.app.monetization.adgroup

import adconfig.LoadMechanism
import app.ads.AdUnitBase
import com.talvinia.app.monetization.enums.AdStatus
import com.talvinia.app.monetization.enums.AdStatus.Failure
import com.talvinia.app.monetization.enums.AdStatus.Loading
import com.talvinia.app.monetization.enums.AdStatus.None
import com.talvinia.app.monetization.enums.AdStatus.Ready
import com.talvinia.app.monetization.enums.AdStatus.Shown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

abstract class AdUnitGroup<O, T : AdUnitBase<O>>(
    val adUnits: List<T>,
    coroutineScope: CoroutineScope
) {
    abstract val groupName: String
    open val loadMechanism = LoadMechanism.SameTime
    open val autoLoad = false

    /**
     * The initial value comes from each unit's isAvailable(), while later values come from the
     * units' isReady flows.
     */
    val readyFlow: StateFlow<Boolean> = combine(adUnits.map { it.isReady }) { it.any { value -> value } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, anyUnitReady())

    /**
     * combine hands over the latest statuses as an array, hence toList before folding.
     */
    val statusFlow: StateFlow<AdStatus> = combine(adUnits.map { it.statusFlow }) { it.toList().combineStatus() }
        .stateIn(coroutineScope, SharingStarted.Eagerly, computeStatus())
    val skipFlow: StateFlow<Boolean> = readyFlow
        .combine(statusFlow) { isEnabledNow, status ->
            (isEnabledNow.not() || status == Failure)
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, anyUnitReady().not() || computeStatus() == Failure)

    fun setEnabled(vararg enabled: Boolean) {
        // Takes one flag per unit in list order; a size mismatch throws IllegalArgumentException
        // before any unit is changed.
        require(enabled.size == adUnits.size) { "config and ad unit lists must have the same size" }
        adUnits.forEachIndexed { i, adUnit -> adUnit.readyFlow.value = enabled[i] }
    }

    fun anyUnitReady(): Boolean {
        return adUnits.any { it.isAvailable() }
    }

    fun computeStatus() = adUnits.map { it.status }.combineStatus()

    /** The group's status now. */
    val groupStatus: AdStatus get() = statusFlow.value

    companion object {
        // Status update rule
        // none + none = none // no ads loaded

        // none + failure = failure
        // failure + failure = failure // all ads failed

        // none + loading = loading
        // failure + loading = loading
        // shown + loading = loading
        // loading + loading = loading // returned at once

        // none + ready = ready
        // failure + ready = ready
        // shown + ready = ready
        // ready + ready = ready // returned at once

        // none + impressed = impressed
        // failure + impressed = impressed
        // impressed + impressed = impressed
        fun List<AdStatus>.combineStatus(): AdStatus {
            // Seeding with the first element means an empty list throws; that element is then
            // compared with itself in the loop.
            var accumulatedStatus = this[0]
            for (status in this) {
                // Pairs that are not listed leave the accumulator unchanged, e.g. [None, Shown,
                // Failure] goes None, then Shown, then stays Shown.
                when (accumulatedStatus to status) {
                    None to None -> accumulatedStatus = None
                    None to Failure, Failure to Failure -> accumulatedStatus = Failure
                    // Loading and Ready end the fold at once, so order matters: [Failure, Loading,
                    // Ready] gives Loading but [Failure, Ready, Loading] gives Ready.
                    None to Loading, Failure to Loading, Shown to Loading, Loading to Loading -> return Loading

                    None to Ready, Failure to Ready, Shown to Ready, Ready to Ready -> return Ready

                    None to Shown, Failure to Shown, Shown to Shown -> accumulatedStatus =
                        Shown
                }
            }
            return accumulatedStatus
        }
    }
}
