/*
 * Holds one plant's detail record in a data class whose properties are all read-only except
 * itemType and time. Only the properties typed with a question mark, such as family, hardiness and
 * default_image, may be null; every list and the other strings must be supplied non-null.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

import entity.ItemTypeProvider

/**
 * itemType overrides ItemTypeProvider and defaults to Int.MAX_VALUE, while time has no default and
 * must always be passed. Generated equality covers every constructor property, so records
 * differing only in time are unequal.
 */
data class PlantDetail(
    val dbId: Int,
    val id: Int,
    val common_name: String,
    val scientific_name: List<String>,
    val other_name: List<String>,
    val family: String?,
    val origin: List<String>,
    val type: String,
    val dimension: String,
    val cycle: String,
    val attracts: List<String>,
    val propagation: List<String>,
    val hardiness: Hardiness?,
    val watering: String,
    val watering_period: String?,
    val watering_general_benchmark: WateringGeneralBenchmark?,
    val sunlight: List<String>,
    val seeds: Int,
    val maintenance: String?,
    val soil: List<String>,
    val growth_rate: String,
    val thorny: Boolean,
    val invasive: Boolean,
    val tropical: Boolean,
    val indoor: Boolean,
    val care_level: String?,
    val pest_susceptibility: List<String>,
    val flowers: Boolean,
    val flowering_season: String?,
    val flower_color: String?,
    val cones: Boolean,
    val fruits: Boolean,
    val edible_fruit: Boolean,
    val edible_fruit_taste_profile: String?,
    val fruit_nutritional_value: String?,
    val harvest_season: String?,
    val leaf: Boolean,
    val edible_leaf: Boolean,
    val cuisine: Boolean,
    val medicinal: Boolean,
    val poisonous_to_humans: Int,
    val poisonous_to_pets: Int,
    val description: String,
    val default_image: DefaultImage?,
    val other_images : String?,
    override var itemType: Int = Int.MAX_VALUE,
    var time: Long
) : ItemTypeProvider
