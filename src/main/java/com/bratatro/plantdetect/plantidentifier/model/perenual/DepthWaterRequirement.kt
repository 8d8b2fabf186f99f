/*
 * Pairs an integer value with its unit string, both fixed at construction.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class DepthWaterRequirement(
    val unit: String,
    val value: Int
)
