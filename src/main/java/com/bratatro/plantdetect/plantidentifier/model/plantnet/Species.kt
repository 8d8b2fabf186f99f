/*
 * Groups a species' naming data: scientific name with and without authorship, its genus and
 * family, and common names.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class Species(
    val scientificNameWithoutAuthor: String,
    val scientificNameAuthorship: String,
    val genus: Genus,
    val family: Family,
    val commonNames: List<String>,
    val scientificName: String,
)
