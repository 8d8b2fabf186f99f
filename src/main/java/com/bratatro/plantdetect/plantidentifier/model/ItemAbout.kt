/*
 * Holds an Int icon together with one piece of detail text.
 */
package com.bratatro.plantdetect.plantidentifier.model

data class ItemAbout(
    val icon: Int,
    val detail: String
)
