/*
 * One survey option with optional event; isSelected is mutable, the rest fixed.
 */
package com.talvinia.app.firstopen.survey

import java.io.Serializable

data class Survey(
    val name: String,
    val imageChecked: Int,
    val event: String?,
    var isSelected: Boolean = false
) : Serializable
