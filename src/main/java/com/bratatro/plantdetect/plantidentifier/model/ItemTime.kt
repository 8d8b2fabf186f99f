/*
 * Carries a Long date and reports item type 2 through ItemTypeProvider unless another type is
 * passed.
 */
package com.bratatro.plantdetect.plantidentifier.model

import entity.ItemTypeProvider

data class ItemTime(
    val date: Long,
    override val itemType: Int = 2
) : ItemTypeProvider
