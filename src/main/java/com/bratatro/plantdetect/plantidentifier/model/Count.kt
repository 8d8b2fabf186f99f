package com.bratatro.plantdetect.plantidentifier.model

/**
 * Wraps a single identify integer, which QuotaResponse holds as its count field.
 */
data class Count(
    val identify: Int
)
