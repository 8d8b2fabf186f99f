/*
 * Holds a family's scientific name three ways: in full, without the author, and the authorship
 * alone.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class Family(
    val scientificNameWithoutAuthor: String,
    val scientificNameAuthorship: String,
    val scientificName: String
){
    override fun toString(): String {
        return "Family(scientificNameWithoutAuthor=$scientificNameWithoutAuthor, scientificNameAuthorship=$scientificNameAuthorship, scientificName=$scientificName)"
    }
}
