package com.bratatro.plantdetect.plantidentifier.utils

// API keys are supplied by the bundled native library.
object Utils {
    // Loaded once, when Utils is first touched. Without the library (as in this build) the keys
    // come from the system properties alone, and are empty when those are unset.
    private val hasLibrary = try {
        System.loadLibrary("plantidentifier")
        true
    } catch (e: UnsatisfiedLinkError) {
        false
    }

    // A key set in the "plantnet.key" / "perenual.key" system property wins over the library's.
    @JvmName("plantNetApiKey")
    fun getPlantNetApiKey(): String = key("plantnet.key") { nativePlantNetApiKey() }

    @JvmName("perenualApiKey")
    fun getPerenualApiKey(): String = key("perenual.key") { nativePerenualApiKey() }

    // The repository's fixed key lists: one key each.
    val plantNetApiKeys: List<String> get() = listOf(getPlantNetApiKey())
    val plantNetApiKeysDetail: List<String> get() = listOf(getPerenualApiKey())

    private fun key(property: String, native: () -> String): String =
        System.getProperty(property)?.takeIf { it.isNotEmpty() } ?: if (hasLibrary) native() else ""

    @JvmName("getPlantNetApiKey")
    private external fun nativePlantNetApiKey(): String

    @JvmName("getPerenualApiKey")
    private external fun nativePerenualApiKey(): String
}
