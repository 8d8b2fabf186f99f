/*
 * Shows a list with mixed row types in a RecyclerView. The onItemViewType block maps a position to
 * a type key. addBinder registers, under that key, the Binder that creates and fills the holders,
 * and the adapter looks the Binder up again on both creation and binding. Click handlers are
 * attached once per created holder, while each bind writes the current position into the tags of
 * the row and its registered child views. Binders and the type block must be in place before the
 * list first lays out, because a type with no Binder makes holder creation throw.
 */
package ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of several row types: each view type has its Binder, and onItemViewType tells an item's
 * type. A tap on a row goes to itemClickListener, a long press to longClickListener, a tap on a
 * registered child view to its listener.
 */
open class MultiItemAdapter<T>(private var data: ArrayList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each Binder creates holders of its own class and also fills them, and the adapter reaches
     * both calls through the same type key.
     */
    interface Binder<T, VH : RecyclerView.ViewHolder> {
        fun convert(holder: VH, item: T?)

        fun onCreateViewHolder(context: Context, parent: ViewGroup): VH
    }

    /**
     * Set from the parent each time a holder is created; reading it before the first row exists
     * throws.
     */
    lateinit var context: Context
    /**
     * Read when the tap happens, so setting or clearing it after holders exist still takes effect;
     * it receives the row's itemView, whose tag holds the bound position.
     */
    var itemClickListener: ((View) -> Unit)? = null
    var longClickListener: ((View) -> Unit)? = null
    private val binders = HashMap<Int, Binder<T, RecyclerView.ViewHolder>>()
    private val childClickListeners = HashMap<Int, View.OnClickListener>()
    /**
     * Every position defaults to type 0, so without onItemViewType a Binder must be registered
     * under 0.
     */
    private var viewType: (Int, List<T>) -> Int = { _, _ -> 0 }

    /**
     * The cast drops the holder class so that convert can take any holder from the map; this works
     * because each type's holders come from that same Binder. Registering a type again replaces
     * its Binder.
     */
    @Suppress("UNCHECKED_CAST")
    fun addBinder(type: Int, binder: Binder<T, out RecyclerView.ViewHolder>) {
        binders[type] = binder as Binder<T, RecyclerView.ViewHolder>
    }

    fun onItemViewType(block: (Int, List<T>) -> Int) {
        viewType = block
    }

    /**
     * The listener gets the row's position through the clicked view's tag (the row's own tag
     * holds it too).
     */
    fun setChildClickListener(viewId: Int, listener: View.OnClickListener) {
        childClickListeners[viewId] = listener
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach the adapter, then redraws
     * every row.
     */
    fun setItems(list: List<T>) {
        data = ArrayList(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    /**
     * The block gets the whole list along with the position, so it can choose a row's type by
     * looking at neighbouring items.
     */
    override fun getItemViewType(position: Int): Int = viewType(position, data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // getValue throws NoSuchElementException when no Binder is registered for the type.
        val holder = binders.getValue(viewType).onCreateViewHolder(parent.context, parent)
        holder.itemView.setOnClickListener { view -> itemClickListener?.invoke(view) }
        holder.itemView.setOnLongClickListener { view ->
            longClickListener?.invoke(view)
            // Returning true consumes the long press, so no tap is reported after it.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders.getValue(getItemViewType(position)).convert(holder, data[position])
        // Tags are rewritten on every bind because holders are reused for other positions; a tag
        // holds the position at bind time.
        holder.itemView.tag = position
        childClickListeners.forEach { (id, listener) ->
            holder.itemView.findViewById<View>(id)?.apply {
                tag = position
                setOnClickListener(listener)
            }
        }
    }
}
