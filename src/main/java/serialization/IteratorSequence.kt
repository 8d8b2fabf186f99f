/*
 * Sequence over one iterator; every iterator() call returns that same instance, so only the first
 * traversal sees the elements.
 */
package serialization

import kotlin.sequences.Sequence

class IteratorSequence(val iterator: Iterator<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterator
}
