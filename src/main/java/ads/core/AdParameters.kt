/*
 * Bundles ad type, optional height, width and location, and impression depth.
 */
package ads.core

import com.chartboost.sdk.impl.q1_2

data class AdParameters(
    val adType: q1_2,
    val height: Int?,
    val width: Int?,
    val location: String?,
    val impDepth: Int
)
