// Stand-in for the PlantNet identification API (https://my-api.plantnet.org/), answered from plants.json.
package plantservers

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.MessageDigest
import javax.imageio.ImageIO
import kotlin.math.exp
import kotlin.math.sqrt

/**
 * POST v2/identify/{project}?api-key&include-related-images&no-reject&nb-results&lang&type with
 * multipart "images" files and "organs" texts. It takes the average colour of the images and
 * ranks the plants of plants.json by the distance to their reference colour; with nothing near
 * (and no-reject not set) it answers 404 "Species not found". The catalogue has no reference
 * photos and no GBIF, POWO or IUCN ids, so results carry none.
 */
class PlantNetServer : StubServer("") {

    /** Identifications answered per key while the server runs, counted against the daily quota. */
    private val used = HashMap<String, Int>()

    override fun handle(exchange: HttpExchange, path: String, query: Map<String, String>) {
        if (exchange.requestMethod != "POST" || !path.startsWith("v2/identify/")) {
            return error(exchange, 404, "Not Found", "Not Found")
        }
        val key = query["api-key"]
        if (key.isNullOrEmpty()) return error(exchange, 401, "Unauthorized", "Invalid API key")
        val parts = multipart(exchange)
        val files = parts.filter { it.first == "images" }.map { it.second }
        val images = files.map { ImageIO.read(ByteArrayInputStream(it)) }
        if (images.isEmpty() || null in images) return error(exchange, 400, "Bad Request", "Unsupported file type for image")
        val remaining = QUOTA - used.merge(key, 1, Int::plus)!!
        if (remaining < 0) return error(exchange, 429, "Too Many Requests", "Too Many Requests")

        // Average colour over every pixel of every image.
        val sums = DoubleArray(3)
        var count = 0
        for (image in images.filterNotNull()) {
            for (y in 0 until image.height) for (x in 0 until image.width) {
                val rgb = image.getRGB(x, y)
                for (c in 0..2) sums[c] += (rgb shr (16 - 8 * c) and 0xFF).toDouble()
            }
            count += image.width * image.height
        }
        val ranked = plants.map { plant ->
            val ref = plant.colour()
            plant to sqrt((0..2).sumOf { c -> (sums[c] / count - (ref shr (16 - 8 * c) and 0xFF)).let { it * it } })
        }.sortedBy { it.second }
        // Scores share 1 with "not a plant", which weighs as much as a plant at the threshold.
        val total = ranked.sumOf { exp(-it.second / SPREAD) } + exp(-THRESHOLD / SPREAD)
        val noReject = query["no-reject"] == "true"
        val results = ranked.filter { noReject || it.second <= THRESHOLD }
            .take(query["nb-results"]?.toIntOrNull() ?: ranked.size)
            .map { (plant, distance) ->
                mapOf("score" to exp(-distance / SPREAD) / total, "species" to species(plant), "images" to emptyList<Any>())
            }
        if (results.isEmpty()) return error(exchange, 404, "Not Found", "Species not found")

        exchange.answer(200, mapOf(
            "query" to mapOf(
                "project" to path.removePrefix("v2/identify/"),
                "images" to files.map { BigInteger(1, MessageDigest.getInstance("MD5").digest(it)).toString(16).padStart(32, '0') },
                "organs" to parts.filter { it.first == "organs" }.map { String(it.second) },
                "includeRelatedImages" to (query["include-related-images"] == "true"),
                "noReject" to noReject
            ),
            "language" to (query["lang"] ?: "en"),
            "preferedReferential" to path.removePrefix("v2/identify/"),
            "bestMatch" to (results[0]["species"] as Map<*, *>)["scientificName"],
            "results" to results,
            "remainingIdentificationRequests" to remaining
        ))
    }

    private fun species(plant: JsonObject): Map<String, Any> {
        val name = plant.texts("scientific_name")[0]
        return mapOf(
            "scientificNameWithoutAuthor" to name,
            "scientificNameAuthorship" to plant.text("authorship"),
            "genus" to taxon(name.substringBefore(' ')),
            "family" to taxon(plant.text("family")),
            "commonNames" to listOf(plant.text("common_name")) + plant.texts("other_name"),
            "scientificName" to "$name ${plant.text("authorship")}"
        )
    }

    private fun taxon(name: String) =
        mapOf("scientificNameWithoutAuthor" to name, "scientificNameAuthorship" to "", "scientificName" to name)

    private fun error(exchange: HttpExchange, status: Int, error: String, message: String) =
        exchange.answer(status, mapOf("statusCode" to status, "error" to error, "message" to message))

    /** The multipart/form-data parts of the request body, as (name, bytes). */
    private fun multipart(exchange: HttpExchange): List<Pair<String, ByteArray>> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        // ISO-8859-1 maps every byte to one char, so the file bytes come back unchanged.
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        return body.split("--$boundary").filter { "\r\n\r\n" in it }.map { part ->
            val head = part.substringBefore("\r\n\r\n")
            Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty() to
                part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private companion object {
        const val QUOTA = 500
        /** Colour distance (0-441 in RGB) beyond which a plant is not a match. */
        const val THRESHOLD = 100.0
        /** How fast the score falls with distance. */
        const val SPREAD = 25.0
    }
}
