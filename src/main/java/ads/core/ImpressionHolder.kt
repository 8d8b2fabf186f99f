/*
 * Pairs a nullable impression with a nullable CBError.b_2 in a single result value.
 */
package ads.core

import com.chartboost.sdk.impl.f2_2
import com.chartboost.sdk.internal.Model.CBError

data class ImpressionHolder(
    val impression: f2_2?,
    val error: CBError.b_2?
)
