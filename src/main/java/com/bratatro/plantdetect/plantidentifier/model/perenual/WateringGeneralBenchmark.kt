/*
 * Pairs a watering value with its unit, both kept as strings.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class WateringGeneralBenchmark(
    val value: String,
    val unit: String
){
    override fun toString(): String {
        return "WateringGeneralBenchmark(value=$value, unit=$unit)"
    }
}
