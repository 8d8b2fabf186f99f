/*
 * Holds a genus's scientific name three ways, as Family does: in full, without the author, and the
 * authorship alone.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class Genus(
    val scientificNameWithoutAuthor: String,
    val scientificNameAuthorship: String,
    val scientificName: String
){
    override fun toString(): String {
        return "Genus(scientificNameWithoutAuthor=$scientificNameWithoutAuthor, scientificNameAuthorship=$scientificNameAuthorship, scientificName=$scientificName)"
    }
}
