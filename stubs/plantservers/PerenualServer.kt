// Stand-in for the Perenual plant-data API (https://perenual.com/api/), answered from plants.json.
package plantservers

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * GET species-list?key&q[&page] filters plants.json by common, other or scientific name and pages
 * it like ListPlant; GET species/details/{id}?key answers one plant as PlantDetail. The default_image links point at
 * images/{id}/{size}.png here, a square in the plant's reference colour.
 */
class PerenualServer : StubServer("api/") {

    override fun handle(exchange: HttpExchange, path: String, query: Map<String, String>) {
        if (path.startsWith("images/")) return image(exchange, path.removePrefix("images/").removeSuffix(".png").split('/'))
        if (query["key"].isNullOrEmpty()) return exchange.answer(401, mapOf("message" to "API key missing"))
        when {
            path == "species-list" -> speciesList(exchange, query["q"].orEmpty(), query["page"]?.toIntOrNull() ?: 1)
            path.startsWith("species/details/") -> {
                val plant = plants.find { it.text("id") == path.removePrefix("species/details/") }
                    ?: return exchange.answer(404, mapOf("message" to "Plant not found"))
                exchange.answer(200, plant.deepCopy().apply {
                    remove("authorship")
                    remove("colour")
                    add("default_image", defaultImage(plant))
                })
            }
            else -> exchange.answer(404, mapOf("message" to "Not found"))
        }
    }

    private fun speciesList(exchange: HttpExchange, search: String, page: Int) {
        val found = plants.filter { plant ->
            (listOf(plant.text("common_name")) + plant.texts("scientific_name") + plant.texts("other_name"))
                .any { it.contains(search, ignoreCase = true) }
        }
        val rows = found.drop((page - 1) * PER_PAGE).take(PER_PAGE)
        val from = if (rows.isEmpty()) 0 else (page - 1) * PER_PAGE + 1
        exchange.answer(200, mapOf(
            "data" to rows.map { plant ->
                JsonObject().apply {
                    for (name in listOf("id", "common_name", "scientific_name", "other_name", "cycle", "watering", "sunlight")) {
                        add(name, plant.get(name))
                    }
                    add("default_image", defaultImage(plant))
                }
            },
            "to" to if (rows.isEmpty()) 0 else from + rows.size - 1,
            "per_page" to PER_PAGE,
            "current_page" to page,
            "from" to from,
            "last_page" to maxOf(1, (found.size + PER_PAGE - 1) / PER_PAGE),
            "total" to found.size
        ))
    }

    private fun defaultImage(plant: JsonObject) = JsonObject().apply {
        addProperty("license", 0)
        addProperty("license_name", "CC0 1.0 Universal (CC0 1.0) Public Domain Dedication")
        addProperty("license_url", "https://creativecommons.org/publicdomain/zero/1.0/")
        for ((size, _) in SIZES) {
            addProperty(if (size == "thumbnail") size else "${size}_url", "${baseUrl}images/${plant.text("id")}/$size.png")
        }
    }

    private fun image(exchange: HttpExchange, idAndSize: List<String>) {
        val plant = plants.find { it.text("id") == idAndSize.first() }
        val side = SIZES[idAndSize.last()]
        if (plant == null || side == null) return exchange.answer(404, mapOf("message" to "Image not found"))
        val image = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        val rgb = plant.colour()
        image.setRGB(0, 0, side, side, IntArray(side * side) { rgb }, 0, side)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.answer(200, png, "image/png")
    }

    private companion object {
        const val PER_PAGE = 30
        val SIZES = mapOf("original" to 512, "regular" to 256, "medium" to 128, "small" to 64, "thumbnail" to 32)
    }
}
