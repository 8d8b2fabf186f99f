package com.talvinia.app.monetization

/**
 * Log level of an ads tracking line: debug, error, info, warn.
 */
enum class LogType { D, E, I, W }
