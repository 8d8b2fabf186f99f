/*
 * Groups a tracking state with optional identifier strings and a scope number.
 */
package ads.core

import com.chartboost.sdk.impl.ra_2

data class IdentityBodyFields(
    val trackingState: ra_2,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?
)
