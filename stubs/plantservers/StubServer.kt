// Stand-in support shared by the PlantNet and Perenual stand-in servers.
package plantservers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * An HTTP server on this machine's loopback address that answers in JSON from the catalogue in
 * plants.json.
 */
abstract class StubServer(private val basePath: String) {

    private var server: HttpServer? = null

    /** The base URL the app is pointed at, set by start. */
    protected var baseUrl = ""

    /** Answers a request; path is relative to the base URL, query is decoded. */
    protected abstract fun handle(exchange: HttpExchange, path: String, query: Map<String, String>)

    /** Starts on the given port (0 = any free port) and returns the base URL. */
    fun start(port: Int): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/$basePath") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            handle(exchange, exchange.requestURI.path.removePrefix("/$basePath"), query)
        }
        http.start()
        server = http
        baseUrl = "http://${http.address.hostString}:${http.address.port}/$basePath"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    protected fun HttpExchange.answer(status: Int, body: Any, type: String = "application/json; charset=utf-8") {
        val bytes = if (body is ByteArray) body else Gson().toJson(body).toByteArray()
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The plants both services know, read from stubs/plantservers/plants.json under the working folder. */
        val plants: List<JsonObject> by lazy {
            File("stubs/plantservers/plants.json").reader().use { reader ->
                JsonParser.parseReader(reader).asJsonArray.map { it.asJsonObject }
            }
        }

        fun JsonObject.text(name: String): String = get(name).asString

        fun JsonObject.texts(name: String): List<String> = getAsJsonArray(name).map { it.asString }

        /** The plant's reference colour, "#RRGGBB" in the catalogue. */
        fun JsonObject.colour(): Int = text("colour").removePrefix("#").toInt(16)
    }
}
