/*
 * Walks a ViewGroup's children by index; `remove()` deletes the last returned child and steps
 * back, so none is skipped.
 */
package app.misc

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup): Iterator<View> {

	var index = 0;

	override fun hasNext() = index < group.childCount

	override fun next(): View {
		val i = index++
		return group.getChildAt(i) ?: throw IndexOutOfBoundsException()
	}

	fun remove() {
		group.removeViewAt(--index)
	}

}
