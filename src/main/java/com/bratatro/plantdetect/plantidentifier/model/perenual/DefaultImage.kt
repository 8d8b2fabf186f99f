/*
 * Holds image license details and links to the same image at several sizes, plus a thumbnail.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class DefaultImage(
    val license: Long,
    val license_name: String,
    val license_url: String,
    val original_url: String,
    val regular_url: String,
    val medium_url: String,
    val small_url: String,
    val thumbnail: String
){
    /**
     * Lists all eight properties in declaration order; Data's toString embeds this text.
     */
    override fun toString(): String {
        return "DefaultImage(license=$license, license_name=$license_name, license_url=$license_url, original_url=$original_url, regular_url=$regular_url, medium_url=$medium_url, small_url=$small_url, thumbnail=$thumbnail)"
    }
}
