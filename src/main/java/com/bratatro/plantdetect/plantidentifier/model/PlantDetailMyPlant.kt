/*
 * Holds one plant detail record: the plant's descriptive fields plus two integer ids, a mutable
 * time value and an item type supplied to ItemTypeProvider.
 */
package com.bratatro.plantdetect.plantidentifier.model

import entity.ItemTypeProvider
import com.bratatro.plantdetect.plantidentifier.model.perenual.DefaultImage
import com.bratatro.plantdetect.plantidentifier.model.perenual.Hardiness

/**
 * As a data class, equals, hashCode and copy use every constructor parameter, so records that
 * differ only in time or itemType compare unequal. itemType is Int.MAX_VALUE unless passed, and
 * only itemType and time can be reassigned after construction. Fields such as family, hardiness
 * and default_image may be null, while list fields are never null but may be empty.
 */
data class PlantDetailMyPlant (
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
    val sunlight: List<String>,
    val seeds: Int,
    val maintenance: String?,
    val soil: List<String>,
    val growth_rate: String,
    val thorny: Boolean,
    val invasive: Boolean,
    val tropical: Boolean,
    val indoor: Boolean,
    val care_level: String,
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
    val other_images: String?,

    override var itemType: Int = Int.MAX_VALUE,
    var time:Long
): ItemTypeProvider
