package adconfig

/**
 * How a group loads its units: all at once, or one after another until one loads.
 */
enum class LoadMechanism { SameTime, Alternative }
