/*
 * Immutable tracking settings, including event limit, window and persistence options.
 */
package ads.core

data class TrackingConfig(
  val isEnabled: Boolean,
  val blackList: List<String>,
  val endpoint: String,
  val eventLimit: Int,
  val windowDuration: Int,
  val persistenceEnabled: Boolean,
  val persistenceMaxEvents: Int
)
