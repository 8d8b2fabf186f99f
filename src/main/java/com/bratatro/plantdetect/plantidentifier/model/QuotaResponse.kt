package com.bratatro.plantdetect.plantidentifier.model

/**
 * Groups a day string with a Count and a Remaining, each holding one identify integer.
 */
data class QuotaResponse(
    val day: String,
    val count: Count,
    val remaining: Remaining
)
