package model

/**
 * Consent information as stored, identified by its version.
 */
class ConsentInfo(val version: String)
