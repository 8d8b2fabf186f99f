/*
 * Holds the mediation name, library version and adapter version placed into the request body; all
 * three are non-null.
 */
package ads.core

data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String,
    val adapterVersion: String
)
