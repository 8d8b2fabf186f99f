/*
 * Immutable visibility-tracking settings whose defaults leave tracking off, check every 100 ms and
 * cap traversal at 25.
 */
package ads.core

data class OmSdkModel(
    val isEnabled: Boolean = false,
    val verificationEnabled: Boolean = false,
    val minVisibleDips: Int = 1,
    val minVisibleDurationMs: Int = 0,
    val visibilityCheckIntervalMs: Long = 100L,
    val traversalLimit: Int = 25,
    val verificationList: List<*>? = null
)
