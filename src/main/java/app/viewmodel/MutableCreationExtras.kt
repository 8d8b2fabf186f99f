package app.viewmodel

/** A Mutable map for [CreationExtras]. */
class MutableCreationExtras : CreationExtras {

    constructor(initialExtras: CreationExtras) {
        this.map.putAll(initialExtras.map)
    }

    /** Starts from empty extras; [ignored] is not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this(CreationExtras.Empty)

    fun <T : Any> putExtra(key: CreationExtras.Key<T>, value: T) {
        // A second put with the same key replaces the earlier value.
        map[key] = value
    }

    fun <T : Any> getExtra(key: CreationExtras.Key<T>): T? {
        // Null when the key is absent.
        @Suppress("UNCHECKED_CAST")
        return map[key] as? T?
    }
}
