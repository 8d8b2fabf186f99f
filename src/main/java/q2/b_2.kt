package q2

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Child view lookup for the generated bindings: the view with [id] under [rootView], or null.
 */
object b_2 {
    @JvmStatic
    fun <T : View> a(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
