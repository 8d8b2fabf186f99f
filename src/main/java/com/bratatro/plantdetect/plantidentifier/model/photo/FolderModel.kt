/*
 * Groups photos under a folder id and name in a mutable list.
 */
package com.bratatro.plantdetect.plantidentifier.model.photo

data class FolderModel(
    val id: String,
    val name: String,
    val photos: MutableList<PhotoModel>
){
    override fun toString(): String {
        return "FolderModel(id=$id, name=$name, photos=$photos)"
    }
}
