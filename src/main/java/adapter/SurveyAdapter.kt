/*
 * Keeps the survey list in a ListAdapter, matching items by name and comparing their contents by
 * equality. It publishes the selected subset through a LiveData that all instances share. The
 * adapter only reads isSelected, so any change to the selection must come from onItemClick or from
 * a new list.
 */
package adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinia.app.firstopen.survey.Survey

/**
 * The survey choices, one row each with its picture; a selected row is highlighted. A tap goes to
 * onItemClick with the item and its position, then the row and selectedItemsLiveData are updated.
 */
class SurveyAdapter(private val onItemClick: (Survey, Int) -> Unit) :
    ListAdapter<Survey, SurveyAdapter.Holder>(object : DiffUtil.ItemCallback<Survey>() {
        /**
         * Two items with the same name count as one item moving or changing, so duplicate names
         * are treated as the same row.
         */
        override fun areItemsTheSame(oldItem: Survey, newItem: Survey) = oldItem.name == newItem.name
        /**
         * Uses Survey's equals, so a row is rebound only when equals reports a change, such as a
         * flipped isSelected.
         */
        override fun areContentsTheSame(oldItem: Survey, newItem: Survey) = oldItem == newItem
    }) {

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    // Reads currentList, so it reflects a submitted list only after DiffUtil has committed it.
    fun selectedItems(): List<Survey> = currentList.filter { it.isSelected }

    override fun submitList(list: List<Survey>?) {
        // Publishes in the commit callback, once the new list is current. Setting the value before
        // submitList would report the old selection.
        super.submitList(list) { selectedItemsLiveData.value = selectedItems() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 12dp converted to pixels for this screen's density, used both for the padding and
            // for the gap between the picture and the text.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            setPadding(padding, padding, padding, padding)
            compoundDrawablePadding = padding
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.view.text = item.name
        // The picture goes at the start edge (left in left-to-right layouts); the zeros leave the
        // other three sides without a drawable.
        holder.view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.imageChecked, 0, 0, 0)
        holder.view.isSelected = item.isSelected
        holder.view.setBackgroundColor(if (item.isSelected) Color.parseColor("#D7EBD9") else Color.TRANSPARENT)
        holder.view.setOnClickListener {
            // Reads the position at click time, because the position the row was bound at can move
            // after later list changes.
            val index = holder.bindingAdapterPosition
            onItemClick(getItem(index), index)
            // Redraws the row so the new isSelected state and background show, even though no new
            // list was submitted.
            notifyItemChanged(index)
            selectedItemsLiveData.value = selectedItems()
        }
    }

    // In the companion object the LiveData is one per process and outlives any adapter or screen
    // that observes it.
    companion object {
        /** The selected choices of the survey list last shown or tapped. */
        val selectedItemsLiveData = MutableLiveData<List<Survey>>()
    }
}
