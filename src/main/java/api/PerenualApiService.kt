/*
 * Retrofit turns each suspend function into an HTTP GET relative to its base URL, with the key
 * sent as a query parameter.
 */
package api

import com.bratatro.plantdetect.plantidentifier.model.perenual.ListPlant
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The plant-data service: a name search and the record of one species.
 */
interface PerenualApiService {
    /**
     * Returns a Response, so an HTTP error arrives as an unsuccessful response instead of an
     * exception.
     */
    @GET("species-list")
    suspend fun speciesList(@Query("key") key: String, @Query("q") query: String): Response<ListPlant>

    /**
     * The id fills the path segment, so each species is a separate URL.
     */
    @GET("species/details/{id}")
    suspend fun plantDetail(@Path("id") id: Int, @Query("key") key: String): Response<PlantDetail>
}
