/*
 * Holds one plant part together with the colors listed for it.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class PlantAnatomy(
    val part: String,
    val color: List<String>
)
