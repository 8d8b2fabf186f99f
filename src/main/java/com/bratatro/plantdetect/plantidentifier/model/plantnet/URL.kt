/*
 * Holds three string values together as one immutable value object.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class URL(
    val o: String,
    val m: String,
    val s: String
)
