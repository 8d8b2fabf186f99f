/*
 * Holds one plant entry: an id, names, growth cycle, watering and sunlight values, plus a nested
 * DefaultImage.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class Data(
    val id: Long,
    val common_name: String,
    val scientific_name: List<String>,
    val other_name: List<Any>,
    val cycle: String,
    val watering: String,
    val sunlight: List<String>,
    val default_image: DefaultImage
){
    /**
     * Prints every constructor property in declaration order; default_image is shown through
     * DefaultImage's own toString.
     */
    override fun toString(): String {
        return "Data(id=$id, common_name=$common_name, scientific_name=$scientific_name, other_name=$other_name, cycle=$cycle, watering=$watering, sunlight=$sunlight, default_image=$default_image)"
    }
}
