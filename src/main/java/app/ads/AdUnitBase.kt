/*
 * Holds the shared state of one ad unit: an optional loaded value, a status and a readiness flag,
 * each writable through a MutableStateFlow and readable through a StateFlow view. Listeners write
 * statusFlow and timestamp, and status, isAvailable and isStale read them back.
 */
package app.ads

import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class AdUnitBase<T>(val adUnitId: String, val adUnitName: String)  {
    open var value: T? = null
    val statusFlow: MutableStateFlow<AdStatus> = MutableStateFlow(AdStatus.None)
    val statusState: StateFlow<AdStatus> = statusFlow.asStateFlow()
    val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isReady: StateFlow<Boolean> = readyFlow.asStateFlow()
    var timestamp = 0L
    fun isAvailable(): Boolean = isReady.value
    val status: AdStatus get() = statusState.value
    /**
     * Branches on the declaration order of AdStatus, so reordering its constants changes which
     * statuses count as stale; an ad that reached ordinal 2 while timestamp was still 0 counts as
     * stale.
     */
    fun isStale(): Boolean =
        when (status.ordinal) {
            0 -> true
            1 -> false
            // stale once more than four hours have passed since timestamp, when loaded ads expire
            2 -> System.currentTimeMillis() - timestamp > 14400000L
            3, 4 -> true
            else -> throw NoWhenBranchMatchedException()
        }

}
