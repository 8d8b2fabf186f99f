/*
 * One suspend call posts a multipart form to the project's identify path, with the options sent as
 * query parameters.
 */
package api

import com.bratatro.plantdetect.plantidentifier.model.plantnet.IdentificationResult
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The identification service: one image part and one "organs" part per organ.
 */
interface PlantNetApiService {
    /**
     * Each element of organs is sent as its own part, in list order, after the image part. The
     * api-key travels in the URL, and an HTTP error returns as a Response instead of being thrown.
     */
    @Multipart
    @POST("v2/identify/{project}")
    suspend fun identifyPlant(
        @Path("project") project: String,
        @Query("api-key") apiKey: String,
        @Query("include-related-images") includeRelatedImages: Boolean,
        @Query("no-reject") noReject: Boolean,
        @Query("nb-results") nbResults: Int,
        @Query("lang") lang: String,
        @Query("type") type: String,
        @Part images: MultipartBody.Part,
        @Part organs: List<MultipartBody.Part>
    ): Response<IdentificationResult>
}
