/*
 * Holds minimum and maximum hardiness bounds as strings; toString prints both.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class Hardiness(
    val min: String,
    val max: String
){
    override fun toString(): String {
        return "Hardiness(min=$min, max=$max)"
    }
}
