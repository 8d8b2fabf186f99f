package app.misc

import java.util.ArrayList

/** Iterates over the elements of a root iterator and, depth-first, over the child iterators that each element expands to. */
class DeepIterator<T>( rootIterator: ViewGroupIterator, val expand: (T) -> Iterator<T>? ) : Iterator<T> {

	/**
	 * Iterators to resume once the current one runs out; the last element is the innermost open
	 * level.
	 */
	val stack = ArrayList<Iterator<T>>()

	@Suppress("UNCHECKED_CAST")
	var current: Iterator<T> = rootIterator as Iterator<T>

	override fun hasNext() = current.hasNext()

	override fun next(): T {
		val element = current.next()
		val children = expand(element)
		// A null or empty expansion is a leaf; exhausted levels are popped so hasNext() sees the
		// next pending sibling.
		if( children == null || !children.hasNext() ) while( !current.hasNext() && stack.isNotEmpty() ) {
			current = stack.last()
			stack.removeAt(stack.lastIndex)
		} else {
			stack.add(current)
			current = children
		}
		return element
	}

}
