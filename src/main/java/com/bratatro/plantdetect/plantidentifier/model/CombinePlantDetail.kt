/*
 * Pairs a PlantDetail with an optional PlantDetailMyPlant; myPlant stays null when none is given.
 */
package com.bratatro.plantdetect.plantidentifier.model

import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail

data class CombinePlantDetail(
    val plantDetail: PlantDetail,
    val myPlant: PlantDetailMyPlant? = null
)
