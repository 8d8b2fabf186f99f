/*
 * Hides a view, either removing it from layout (GONE) or keeping its space (INVISIBLE).
 */
package viewext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
