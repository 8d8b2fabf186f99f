/*
 * Immutable configuration values; only configVariant may be null.
 */
package ads.core

internal data class ConfigurationBodyFields(
    val configVariant: String?,
    val webViewEnabled: Boolean,
    val webViewVersion: String,
)
