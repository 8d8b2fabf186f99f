package com.bratatro.plantdetect.plantidentifier.repository

import android.util.Log

import com.bratatro.plantdetect.plantidentifier.model.perenual.ListPlant
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import com.bratatro.plantdetect.plantidentifier.model.plantnet.IdentificationResult

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import api.PerenualApiService
import api.PlantNetApiService

class PlantRepository(private val apiService: PlantNetApiService, private val perenualApiService: PerenualApiService) {
    // Gọi API để nhận diện cây
    suspend fun identifyPlant(
        project: String,
        includeRelated: Boolean,
        nbResults: Int,
        lang: String,
        apiKey: String,
        detail: String,
        file: File,
        organs: List<String>
    ): IdentificationResult? {
        // Any exception, including a failure to read the image file, is caught and turned into
        // null below.
        try {
            // Tạo MultipartBody.Part cho mỗi cơ quan
            val organParts = organs.map { organ ->
                // Each organ becomes its own "organs" form part with no filename, in list order.
                MultipartBody.Part.createFormData("organs", null, organ.toRequestBody(null))
            }
            // The media type is always PNG, whatever the file actually contains.
            val fileType = "image/png".toMediaType()

            // Tạo RequestBody từ file ảnh
            val requestFile = file.asRequestBody(fileType)

            // The upload filename is always "tree.png", whatever the real file is called.
            val imagePart = MultipartBody.Part.createFormData("images", "tree.png", requestFile)
// Gọi API với project, detail, optional parameters từ class tên API
            val response = apiService.identifyPlant(
                project,
                apiKey, includeRelated, false, nbResults, lang,
                detail,
                imagePart, organParts

            )

            // Kiểm tra phản hồi từ API

            if (response.isSuccessful) {
                Log.e("vu", "identifyPlant: ${response.body()}", )
                return response.body()  // Trả về đối tượng IdentificationResult
            } else {
                // A failed response still returns its body rather than null, so null is not the
                // only failure signal.
                Log.e("vu", "identifyPlantdjt: ${response.errorBody()?.string()} &&&&&&&&&&&&&&&&&&&  ${response.body()}")
                // Xử lý nếu API trả về lỗi (optional)
                return response.body()
            }
        } catch (e: Exception) {
            Log.e("vu", "identifyPlantError: ${e}", )
            e.printStackTrace()
            return null
        }
    }
    suspend fun plantDetailPerenual(
        plantId: Int,
        apiKey: String
    ): PlantDetail? {
        try {

            // This follows the same pattern as identifyPlant: a non-success response returns its
            // body, and an exception returns null.
            val response = perenualApiService.plantDetail(
                id = plantId ,key= apiKey,
                )

            // Kiểm tra phản hồi từ API

            if (response.isSuccessful) {
                Log.e("vu", "identifyPlant: ${response.body()}", )
                return response.body()  // Trả về đối tượng PlantDetail
            } else {
                Log.e("vu", "identifyPlantdjt: ${response.errorBody()?.string()} &&&&&&&&&&&&&&&&&&&  ${response.body()}")
                // Xử lý nếu API trả về lỗi (optional)
                return response.body()
            }
        } catch (e: Exception) {
            Log.e("vu", "identifyPlantError: ${e}", )
            e.printStackTrace()
            return null
        }
    }
    suspend fun speciesListPerenual(
        query: String,
        apiKey: String
    ): ListPlant? {
        try {

            // The query is passed through unchanged. An exception returns null, and a non-success
            // response still returns its body.
            val response = perenualApiService.speciesList(
                query = query ,key= apiKey,
            )

            // Kiểm tra phản hồi từ API

            if (response.isSuccessful) {
                Log.e("vu", "identifyPlant: ${response.body()}", )
                return response.body()  // Trả về đối tượng ListPlant
            } else {
                Log.e("vu", "identifyPlantdjt: ${response.errorBody()?.string()} &&&&&&&&&&&&&&&&&&&  ${response.body()}")
                // Xử lý nếu API trả về lỗi (optional)
                return response.body()
            }
        } catch (e: Exception) {
            Log.e("vu", "identifyPlantError: ${e}", )
            e.printStackTrace()
            return null
        }
    }
}
