/*
 * Identifies plants from an image file through a PlantNet service, and searches species and
 * fetches plant details through a Perenual service. Each network call logs analytics events and
 * the raw response. It returns the parsed body, or null when the call throws. Two working key
 * lists are seeded from Utils at construction and each starts at a random index. Callers take keys
 * in turn with nextPlantNetKey or nextPerenualKey, and can rebuild a list with updatePlantNetKeys
 * or updatePerenualKeys; this shared key state lives in plain mutable fields.
 */
package com.bratatro.plantdetect.plantidentifier.repository

import android.os.Bundle
import android.util.Log
import analytics.AnalyticsHolder as Analytics
import com.bratatro.plantdetect.plantidentifier.model.perenual.ListPlant
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import com.bratatro.plantdetect.plantidentifier.model.plantnet.IdentificationResult
import com.bratatro.plantdetect.plantidentifier.utils.Utils
import api.PerenualApiService
import api.PlantNetApiService
import domain.PlantRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.random.Random

class PlantRepositoryImpl(
    private val apiService: PlantNetApiService,
    private val perenualApiService: PerenualApiService
) :
    PlantRepository {

    private val plantNetApiKeys = Utils.plantNetApiKeys
    private val plantNetApiKeysDetail = Utils.plantNetApiKeysDetail
    /**
     * These are the working key lists. The update methods clear and refill them, while the two
     * vals above keep the seed lists so they can be combined again.
     */
    private var mListKeyPlantNet = ArrayList<String>()
    private var mListKeyPerenual = ArrayList<String>()

    /**
     * These are the current positions in the two working lists. The next-key methods advance
     * before reading, so the first key handed out is the one after the random start.
     */
    private var plantNetKeyIndex: Int = 0
    private var perenualKeyIndex: Int = 0
    init {
        mListKeyPlantNet.addAll(plantNetApiKeys)
        mListKeyPerenual.addAll(plantNetApiKeysDetail)

        // Random.nextInt(size) throws IllegalArgumentException when size is zero, so both seed
        // lists must be non-empty at construction.
        plantNetKeyIndex = Random.nextInt(mListKeyPlantNet.size)
        perenualKeyIndex = Random.nextInt(mListKeyPerenual.size)
    }

    override suspend fun identifyPlant(
        apiKey: String,
        includeRelatedImages: Boolean,
        nb_results: Int,
        lang: String,
        type: String,
        project: String,
        image: File,
        organs: List<String>
    ): IdentificationResult? {
        // Each organ string becomes its own form part named "organs", so two organs send two
        // repeated parts alongside the single image part.
        val organPart = organs.map {
            return@map MultipartBody.Part.createFormData("organs", null, it.toRequestBody())
        }

        val media = "image/png".toMediaType()
        val fileBody = image.asRequestBody(media)
        // The file is always sent as image/png under a fixed upload name, whatever its actual
        // content.
        val imagePart = MultipartBody.Part.createFormData("images", "tree.png", fileBody)
        try {
            val response = apiService.identifyPlant(
                project, apiKey, includeRelatedImages, false, nb_results,
                lang, type, imagePart, organPart,
            )
            Log.e("vu", "scan name: ${response.errorBody()?.string()} && ${response.body()}")
            // Both branches return the body. For an unsuccessful response, Retrofit's body() is
            // null, so the caller also gets null then. Only a thrown exception reaches the return
            // below.
            return if (response.isSuccessful) {
                response.body()
            } else {
                return response.body()
            }
        } catch (e: Exception) {
            Log.e("vu", "identifyPlantError: $e")
            e.printStackTrace()
        }
        return null
    }

    override fun plantNetKeyCount(): Int = mListKeyPlantNet.size

    /**
     * This advances the index and then wraps it with modulo. For example, with 3 keys at index 2
     * it moves to 3 % 3 = 0 and returns the first key. An empty list would make the modulo throw
     * ArithmeticException.
     */
    override fun nextPlantNetKey(): Any {
        ++plantNetKeyIndex
        plantNetKeyIndex %= mListKeyPlantNet.size
        return mListKeyPlantNet[plantNetKeyIndex]
    }

    override suspend fun speciesListPerenual(
        key: String,
        q: String,
    ): ListPlant? {
        try {
            // Event names and values are cut to 40 characters
            Analytics.firebaseAnalytics?.logEvent(
                "scan_lsperenual_start".take(40),
                Bundle().apply { putString("name", "start".take(40)) }
            )
            val response = perenualApiService.speciesList(
                key, q,
            )
            Log.e("vu", "scan detail ListPerenual: q=$q ${response.errorBody()?.string()} && ${response.body()}")
            // The two checks are independent, so a null body or null data list logs neither the
            // empty nor the ok event.
            if (response.body()?.data?.isEmpty() == true) {
                Analytics.firebaseAnalytics?.logEvent(
                    "scan_lsperenual_empty".take(40),
                    Bundle().apply { putString("name", "empty".take(40)) }
                )
            }
            if (response.body()?.data?.isNotEmpty() == true) {
                Analytics.firebaseAnalytics?.logEvent(
                    "scan_lsperenual_ok".take(40),
                    Bundle().apply { putString("name", "ok".take(40)) }
                )
            }
            // As in identifyPlant, a non-2xx reply returns the null body, and null is also
            // returned when an exception is caught.
            return if (response.isSuccessful) {
                response.body()
            } else {
                return response.body()
            }
        } catch (e: Exception) {
            Analytics.logError("scan_lsperenual", e)
            Log.e("vu", "identifyPlantError: $e")
            e.printStackTrace()
        }
        return null
    }

    /**
     * This rotates the Perenual list the same way as nextPlantNetKey.
     */
    override fun nextPerenualKey(): Any {
        ++perenualKeyIndex
        perenualKeyIndex %= mListKeyPerenual.size
        return mListKeyPerenual[perenualKeyIndex]
    }

    override suspend fun plantDetailPerenual(id: Int,
                                             key: String): PlantDetail? {
        try {
            Analytics.firebaseAnalytics?.logEvent(
                "scan_detailperenual_start".take(40),
                Bundle().apply { putString("name", "start".take(40)) }
            )
            // The error body is read as a string here for logging, which consumes that stream
            // before any later use.
            val response = perenualApiService.plantDetail(id, key).also {
                Log.e("vu", "scan detail DetailPerenual: ${it.errorBody()?.string()} && ${it.body()}")
            }
            if (response.isSuccessful) {
                Analytics.firebaseAnalytics?.logEvent(
                    "scan_detailperenual_ok".take(40),
                    Bundle().apply { putString("name", "ok".take(40)) }
                )
                return response.body()
            } else {
                // Any non-2xx detail response is recorded under the empty event.
                Analytics.firebaseAnalytics?.logEvent(
                    "scan_detailperenual_empty".take(40),
                    Bundle().apply { putString("name", "empty".take(40)) }
                )
                return response.body()
            }
        } catch (e: Exception) {
            Analytics.logError("scan_detailperenual", e)
            Log.e("vu", "identifyPlantError: $e")
            e.printStackTrace()
        }
        return null
    }

    /**
     * An empty argument keeps the current list and only re-randomizes the index. Otherwise the
     * list becomes the active keys first, then the seed keys. For example, 2 active and 3 seed
     * keys give 5 entries and a random index in 0..4. Duplicates are not removed.
     */
    override fun updatePerenualKeys(activeKeys: ArrayList<String>) {

        if(activeKeys.isEmpty()) {
            perenualKeyIndex = Random.nextInt(mListKeyPerenual.size)
            return
        }
        mListKeyPerenual.clear()
        // Combine the fixed keys and active keys
        val combinedKeys = (activeKeys + plantNetApiKeysDetail).toList()
        // Add the combined keys to mListKeyPerenual
        mListKeyPerenual.addAll(combinedKeys)
        // Set the keyIndex to a random index within the new list
        perenualKeyIndex = Random.nextInt(mListKeyPerenual.size)
    }

    /**
     * This mirrors updatePerenualKeys for the PlantNet list, appending plantNetApiKeys after the
     * active keys.
     */
    override fun updatePlantNetKeys(activeKeys: ArrayList<String>) {
        if(activeKeys.isEmpty()) {
            plantNetKeyIndex = Random.nextInt(mListKeyPlantNet.size)
            return
        }
        mListKeyPlantNet.clear()
        // Combine the fixed keys and active keys
        val combinedKeys = (activeKeys + plantNetApiKeys).toList()
        // Add the combined keys to mListKeyPlantNet
        mListKeyPlantNet.addAll(combinedKeys)
        // Set the keyIndex to a random index within the new list
        plantNetKeyIndex = Random.nextInt(mListKeyPlantNet.size)
    }
}
