package languages

/**
 * A row of the language list: its flag, its name and the code saved when it is chosen.
 */
data class LanguageItem(val flag: Int, val name: String, val languageCode: String)
