/*
 * Immutable click data; videoPosition, videoDuration and retargetReinstall are nullable and may be
 * left null.
 */
package ads.core

import com.chartboost.sdk.impl.l6_2

internal data class ClickParams(
  val location: String,
  val adId: String,
  val to: String,
  val cgn: String,
  val creative: String,
  val videoPosition: Float?,
  val videoDuration: Float?,
  val impressionMediaType: l6_2,
  val retargetReinstall: Boolean?,
)
