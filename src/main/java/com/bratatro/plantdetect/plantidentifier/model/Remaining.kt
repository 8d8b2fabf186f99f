package com.bratatro.plantdetect.plantidentifier.model

/**
 * Wraps one identify integer, which QuotaResponse holds as its remaining field next to Count.
 */
data class Remaining(
    val identify: Int
)
