/*
 * Pairs an IUCN id with its category string.
 */
package com.bratatro.plantdetect.plantidentifier.model.plantnet

data class IUCN(
    val id: String,
    val category: String
){
    override fun toString(): String {
        return "IUCN(id=$id, category=$category)"
    }
}
