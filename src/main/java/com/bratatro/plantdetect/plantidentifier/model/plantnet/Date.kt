/*
 * Holds one date both as a numeric timestamp and as text.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class Date(
    val timestamp: Long,
    val string: String
)
