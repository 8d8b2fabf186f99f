/*
 * Immutable, value-compared holder for consent and privacy values, each of which may be null.
 */
package ads.core

import org.json.JSONObject

data class PrivacyBodyFields(
  val openRtbConsent: Int?,
  val whitelistedPrivacyStandardsList: List<*>?,
  val openRtbGdpr: Int?,
  val openRtbCoppa: Int?,
  val privacyListAsJson: JSONObject?,
  val piDataUseConsent: String?,
  val tcfString: String?,
  val gppString: String?,
  val gppSid: String?,
)
