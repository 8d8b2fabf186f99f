/*
 * Declares two groups of suspending lookups, each taking an API key: image identification with its
 * query options, and species search plus detail by id. Each group has its own key set, with a
 * count, a next-key getter and a call that replaces the active list.
 */
package domain

import com.bratatro.plantdetect.plantidentifier.model.perenual.ListPlant
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import com.bratatro.plantdetect.plantidentifier.model.plantnet.IdentificationResult
import java.io.File

/**
 * Identification and plant data, each answer null when the call fails.
 */
interface PlantRepository {
    suspend fun identifyPlant(
        apiKey: String,
        includeRelatedImages: Boolean,
        nb_results: Int,
        lang: String,
        type: String,
        project: String,
        image: File,
        organs: List<String>
    ): IdentificationResult?

    fun plantNetKeyCount(): Int

    /**
     * Returns Any, so callers must cast the key themselves; nextPerenualKey does the same.
     */
    fun nextPlantNetKey(): Any

    suspend fun speciesListPerenual(key: String, q: String): ListPlant?

    fun nextPerenualKey(): Any

    suspend fun plantDetailPerenual(id: Int, key: String): PlantDetail?

    fun updatePerenualKeys(activeKeys: ArrayList<String>)

    /**
     * These take ArrayList instead of List, so callers must hand over a concrete mutable list.
     */
    fun updatePlantNetKeys(activeKeys: ArrayList<String>)
}
