/*
 * Pairs a URL string with a nullable shouldDismiss flag.
 */
package ads.core

data class CBUrl(
    val url: String,
    val shouldDismiss: Boolean?
)
