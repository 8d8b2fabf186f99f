/*
 * Pairs an ra_2 state with an optional advertising ID, compared by value.
 */
package ads.core

import com.chartboost.sdk.impl.ra_2

data class AdvertisingIDHolder(
  val advertisingIDState: ra_2,
  val advertisingID: String?,
)
