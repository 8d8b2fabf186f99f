/*
 * Single-method interface, so a lambda can serve as a controller.
 */
package app.sync

/**
 * Something that syncs on request; force skips its own timing.
 */
fun interface SyncController {
    fun refresh(force: Boolean)
}
