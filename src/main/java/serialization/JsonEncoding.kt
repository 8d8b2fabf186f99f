/*
 * Encodes a value into a JsonWriter. The prettyPrint flag picks PrettyStreamWriter or
 * StreamWriter, and IncludedBarBinding encodes starting in object mode.
 */
package serialization

import json.JsonModeCache
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.WriteMode

fun <T : Any?> Json.encodeToWriter(writer: JsonWriter, serializer: SerializationStrategy<T>, value: T) {
    val encoder = if (configuration.prettyPrint)
        PrettyStreamWriter(writer, this)
    else
        StreamWriter(writer)
    val mode = WriteMode.OBJ
    // One empty slot per WriteMode value keeps the cache length equal to the enum size.
    val modeReuseCache = arrayOfNulls<JsonModeCache>(WriteMode.values().size)
    IncludedBarBinding(encoder, this, mode, modeReuseCache).encodeValue(serializer, value)
}
