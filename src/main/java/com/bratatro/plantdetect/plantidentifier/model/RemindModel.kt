/*
 * Describes one reminder with its plant, icon, text, time and frequency as strings; only id and
 * image may be null.
 */
package com.bratatro.plantdetect.plantidentifier.model

data class RemindModel(
    val id: Int? = null,
    val plantUrlImage: String? = null,
    val plantName: String,
    val iconRemind: String,
    val remindAbout: String,
    val time: String,
    val frequency: String
)
