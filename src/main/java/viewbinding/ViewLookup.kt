package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Child view lookup for the bindings: the view with [id] under [rootView], or null.
 */
object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
