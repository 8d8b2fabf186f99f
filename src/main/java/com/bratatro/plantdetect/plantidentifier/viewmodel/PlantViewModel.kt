/*
 * Connects screens to the plant repository and the local database, handing every result back
 * through the MutableLiveData fields rather than through return values. Each method launches a
 * coroutine in viewModelScope, so unfinished work is cancelled when the ViewModel is cleared.
 * Network lookups run on the scope's main dispatcher and read their API key from Utils at call
 * time, while database work runs on Dispatchers.IO. Two stores are kept apart: PlantDetail records
 * go through plantRecordDao and PlantDetailMyPlant entries through plantInfoDao, and the detail
 * fetch builds both shapes from one response.
 */
package com.bratatro.plantdetect.plantidentifier.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import com.bratatro.plantdetect.plantidentifier.model.CombinePlantDetail
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant
import com.bratatro.plantdetect.plantidentifier.model.perenual.ListPlant
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import com.bratatro.plantdetect.plantidentifier.model.plantnet.IdentificationResult
import com.bratatro.plantdetect.plantidentifier.utils.Utils
import domain.PlantRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlantViewModel(
    val plantRepository: PlantRepository,
    val appDatabase: AppDatabase
) : ViewModel() {

    /**
     * These fields are written by the methods below and read by observers; each fetch replaces the
     * previous value rather than adding to it.
     */
    val identificationResult = MutableLiveData<IdentificationResult>()
    val listPlant = MutableLiveData<ListPlant>()
    val combinedPlantDetail = MutableLiveData<CombinePlantDetail>()
    val plantDetailList = MutableLiveData<List<PlantDetail>>()
    val myPlantList = MutableLiveData<List<PlantDetailMyPlant>>()
    val selectedId = MutableLiveData<String>()

    /**
     * Uses setValue, so it must be called on the main thread, and observers get the id at once
     * rather than on a later pass.
     */
    fun onChangeSelectedId(id: String) {
        selectedId.value = id
    }

    /**
     * Requests a single best match (nb_results = 1) in English, with "auto" as the only organ, and
     * posts the repository's answer as it comes.
     */
    fun fetchPlant(file: File) {
        viewModelScope.launch {
            // The key is read on every call: the setting, else the native library.
            val apiKey = Utils.getPlantNetApiKey()
            val imageType = "auto"
            val response = plantRepository.identifyPlant(
                project = "all",
                includeRelatedImages = true,
                nb_results = 1,
                lang = "en",
                type = "kt",
                apiKey = apiKey,
                image = file, organs = listOf(imageType)
            )
            // postValue hands the value to the main thread later; if several fetches finish before
            // it runs, observers see only the last.
            identificationResult.postValue(response)
        }
    }

    fun fetchListPlantPerenual(name: String) {
        viewModelScope.launch {
            val apiKey = Utils.getPerenualApiKey()
            val response = plantRepository.speciesListPerenual(key = apiKey, q = name)
            listPlant.postValue(response)
        }
    }

    /**
     * If the repository returns null, let is skipped and null is posted, so observers must handle
     * a missing detail.
     */
    fun fetchDetailPlantPerenual(plantId: Int) {
        viewModelScope.launch {
            val apiKey = Utils.getPerenualApiKey()
            val response = plantRepository.plantDetailPerenual(id = plantId, key = apiKey)
            combinedPlantDetail.postValue(
                response?.let {
                    // Pairs the raw response with a PlantDetailMyPlant copied field by field.
                    // After the first named argument the rest are positional, so they must follow
                    // that class's constructor order. Only care_level is converted, via
                    // toString().
                    CombinePlantDetail(
                        plantDetail = response, PlantDetailMyPlant(
                            response.dbId,
                            response.id,
                            response.common_name,
                            response.scientific_name,
                            response.other_name,
                            response.family,
                            response.origin,
                            response.type,
                            response.dimension,
                            response.cycle,
                            response.attracts,
                            response.propagation,
                            response.hardiness,
                            response.watering,
                            response.watering_period,
                            response.sunlight,
                            response.seeds,
                            response.maintenance,
                            response.soil,
                            response.growth_rate,
                            response.thorny,
                            response.invasive,
                            response.tropical,
                            response.indoor,
                            response.care_level.toString(),
                            response.flowers,
                            response.flowering_season,
                            response.flower_color,
                            response.cones,
                            response.fruits,
                            response.edible_fruit,
                            response.edible_fruit_taste_profile,
                            response.fruit_nutritional_value,
                            response.harvest_season,
                            response.leaf,
                            response.edible_leaf,
                            response.cuisine,
                            response.medicinal,
                            response.poisonous_to_humans,
                            response.poisonous_to_pets,
                            response.description,
                            response.default_image,
                            response.other_images,
                            response.itemType,
                            response.time
                        )
                    )

                }
            )
        }
    }

    /**
     * Separate IO launches are not ordered, so a getListPlant called straight after this may read
     * the table before the insert lands; nothing is posted here.
     */
    fun addPlant(plantDetail: PlantDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.plantRecordDao().insert(plantDetail)
        }
    }

    fun deletePlant(plantDetail: PlantDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.plantRecordDao().delete(plantDetail)
        }
    }

    fun addMyPlant(plantDetail: PlantDetailMyPlant) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.plantInfoDao().insert(plantDetail)
        }
    }

    /**
     * The overload is chosen by the argument's static type: this one removes from plantInfoDao,
     * the one above from plantRecordDao.
     */
    fun deletePlant(plantDetailMyPlant: PlantDetailMyPlant) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.plantInfoDao().delete(plantDetailMyPlant)
        }
    }

    /**
     * postValue is required here because the coroutine runs on an IO thread, where setValue would
     * throw.
     */
    fun getListMyPlant() {
        viewModelScope.launch(Dispatchers.IO) {
            myPlantList.postValue(
                appDatabase.plantInfoDao().getAll()
            )
        }
    }

    fun getListPlant() {
        viewModelScope.launch(Dispatchers.IO) {
            plantDetailList.postValue(
                appDatabase.plantRecordDao().getAllPlants()
            )
        }
    }
}
