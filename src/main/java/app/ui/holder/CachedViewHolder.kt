/*
 * A RecyclerView holder that caches child views by id after their first lookup, and can inflate
 * its own layout into a parent without attaching it.
 */
package app.ui.holder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CachedViewHolder : RecyclerView.ViewHolder {
    private val views: SparseArray<View> = SparseArray<View>()

    constructor(view: View) : super(view)

    constructor(layoutId: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )


    fun setText2(viewId: Int, text: CharSequence?) {
        getView<TextView>(viewId).setText(text)
    }

    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        // Only found views are cached, so a missing id is searched again on every call and always
        // throws. The unchecked cast fails only where the caller uses the wrong type.
        if (view == null) {
            view = itemView.findViewById(viewId)
            if (view != null) views.put(viewId, view)
        }
        if (view == null) throw IllegalStateException("No view found with id $viewId")
        return view as T
    }

}
