/*
 * Plain mutable class with two nullable links; it is not a data class, so equals compares
 * identity.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

class HardinessLocation(
    var full_url: String?,
    var full_iframe: String?
)
