/*
 * Converts string lists to JSON text and back with one shared Gson; the TypeToken subclasses carry
 * generic types Gson cannot read from erased classes.
 */
package app.plant.database

import com.bratatro.plantdetect.plantidentifier.model.perenual.DefaultImage
import com.bratatro.plantdetect.plantidentifier.model.perenual.Hardiness
import com.bratatro.plantdetect.plantidentifier.model.perenual.WateringGeneralBenchmark
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Turns the list and object fields of the plant tables into JSON text and back. A NULL column
 * reads back as an empty list.
 */
class PlantTypeConverters {
    @JvmField
    val gson = Gson()

    fun listToString(list: List<String>?): String? = list?.let { gson.toJson(it) }

    fun stringToList(text: String?): List<String> =
        text?.let { gson.fromJson<List<String>>(it, StringListTypeToken().type) } ?: emptyList()

    /**
     * Same as listToString and stringToList.
     */
    fun encode(list: List<String>?): String? = listToString(list)

    fun decode(text: String?): List<String> = stringToList(text)
}

class StringListTypeToken : TypeToken<List<String>>()

class HardinessTypeToken : TypeToken<Hardiness>()

class WateringBenchmarkTypeToken : TypeToken<WateringGeneralBenchmark>()

class DefaultImageTypeToken : TypeToken<DefaultImage>()
