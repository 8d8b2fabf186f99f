/*
 * Pairs an Int icon with a string of content text.
 */
package com.bratatro.plantdetect.plantidentifier.model

data class ItemInfo(
    val icon: Int,
    val content: String
)
