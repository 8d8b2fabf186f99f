package com.talvinia.base.language

/**
 * A language the user can pick: its flag, its name and its locale code; isChecked marks the one
 * picked.
 */
data class Language(val flag: Int, val name: String, val locale: String, var isChecked: Boolean = false)
