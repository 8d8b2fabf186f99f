/*
 * Base RecyclerView adapter over a single list of T. When the RecyclerView creates a row, the
 * subclass supplies the holder, then a row click handler is attached, plus a child click handler
 * for each registered view id found in the row; binding passes the item to convert. Child
 * listeners must be registered before rows are created, since handlers are attached only then.
 */
package ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-type list adapter: subclasses create the row holder and fill it. A tap on a row goes to
 * itemClickListener (through DialogClickHandler), a tap on a registered child view to its
 * listener in clickListeners (through PlantClickHandler).
 */
abstract class ItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int)
    }

    /**
     * It has the same signature as OnItemClickListener but is a separate type, so row and child
     * listeners cannot be mixed up.
     */
    interface OnItemChildClickListener {
        fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int)
    }

    /**
     * Set when the first holder is created; reading it earlier throws.
     */
    lateinit var context: Context
    var itemClickListener: OnItemClickListener? = null
    /**
     * Keyed by child view id; null until the first registration.
     */
    var clickListeners: MutableMap<Int, OnItemChildClickListener>? = null
    private var items: List<T> = emptyList()

    abstract fun convert(holder: RecyclerView.ViewHolder, position: Int, item: T)

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun setItems(list: List<T>) {
        // A copy, so later changes to the caller's list show only when it is set again.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<T>) = setItems(list)

    /**
     * Throws for a position outside the list.
     */
    fun getItem(position: Int): T = items[position]

    fun addOnItemChildClickListener(viewId: Int, listener: OnItemChildClickListener) {
        (clickListeners ?: mutableMapOf<Int, OnItemChildClickListener>().also { clickListeners = it })[viewId] = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val holder = onCreateViewHolder(parent.context, parent, viewType)
        // Both handler classes get kind 0 with the holder and this adapter, unlike the callback
        // and dialog of kind 1 in ScanLimitDialogs.
        holder.itemView.setOnClickListener(DialogClickHandler(0, holder, this))
        // Ids registered after a holder exists are never wired into it, and ids missing from the
        // row are skipped.
        clickListeners?.keys?.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener(PlantClickHandler(0, holder, this))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        convert(holder, position, items[position])
    }
}
