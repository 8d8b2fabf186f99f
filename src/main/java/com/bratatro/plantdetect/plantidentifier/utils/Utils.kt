package com.bratatro.plantdetect.plantidentifier.utils

// API keys are supplied by the bundled native library.
object Utils {
    init {
        // Runs once when Utils is first touched, so the native library is loaded before either
        // external call below.
        System.loadLibrary("plantidentifier")
    }

    external fun getPlantNetApiKey(): String
    external fun getPerenualApiKey(): String
}
