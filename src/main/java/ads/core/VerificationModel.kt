/*
 * Immutable verification entry; url, vendor and params are all non-null.
 */
package ads.core

internal data class VerificationModel(val url: String, val vendor: String, val params: String)
