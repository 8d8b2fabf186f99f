/*
 * A mutable min-to-max range with a type and unit; every property has a default, so a no-argument
 * build gives null text and zero bounds.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class Dimensions(
    var type: String? = null,
    var min_value: Int = 0,
    var max_value: Int = 0,
    var unit: String? = null
){
    override fun toString(): String {
        return "Dimensions(type=$type, min_value=$min_value, max_value=$max_value, unit=$unit)"
    }
}
