/*
 * Data classes that hold the identification service's JSON answer, nested as the answer is: the
 * query, the ranked candidates and the count of requests still allowed. Most top-level fields are
 * nullable, so readers must handle a missing list or count.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

/**
 * Answer of POST v2/identify/{project}: the candidates come best first, and bestMatch names the
 * first one. An answer with no results means nothing in the image was recognised as a plant.
 */
data class IdentificationResult(
    val query: Query?,
    val language: String?,
    val preferedReferential: String?,
    val bestMatch: String?,
    val results: List<Result>?,
    val remainingIdentificationRequests: Int?
)

/**
 * The request as the service understood it.
 */
data class Query(
    val project: String,
    val images: List<String>,
    val organs: List<String>,
    val includeRelatedImages: Boolean
)

/**
 * One candidate species; score runs from 0 to 1.
 */
data class Result(
    val score: Double,
    val species: Species,
    val gbif: GBIF?,
    val powo: POWO?,
    val iucn: IUCN?,
    val images: List<Image>?
)

/**
 * The candidate's POWO record, of which only the id is kept.
 */
data class POWO(
    val id: String
)

/**
 * A reference image of the species, with its urls in three sizes.
 */
data class Image(
    val organ: String,
    val author: String,
    val license: String,
    val date: Date,
    val url: URL,
    val citation: String
)
