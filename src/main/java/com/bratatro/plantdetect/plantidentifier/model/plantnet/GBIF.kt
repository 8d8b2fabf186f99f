/*
 * Wraps a single GBIF id string, which toString prints.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class GBIF(
    val id: String
){
    override fun toString(): String {
        return "GBIF(id=$id)"
    }
}
