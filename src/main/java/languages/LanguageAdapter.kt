/*
 * RecyclerView adapter for language rows built with data binding. It keeps its own copy of the
 * items; setNewData replaces them and redraws every row. Binding compares each row's code with
 * selectedCode to pick the checked or unchecked icon, and wires a click that hands back the row's
 * current position and item.
 */
package languages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractLanguageItemBinding
import com.bratatro.plantdetect.plantidentifier.R

/**
 * The language list of the language screens. The row whose code is selectedCode is checked; a tap
 * on a row goes to itemClickListener with its position and item.
 */
class LanguageAdapter(private val context: Context) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private val items = ArrayList<LanguageItem>()
    /**
     * Setting this does not redraw anything; rows change only when rebound, so callers must notify
     * the adapter afterwards.
     */
    var selectedCode = ""
    /**
     * The default does nothing, so taps before a listener is set are dropped.
     */
    var itemClickListener: (Int, LanguageItem) -> Unit = { _, _ -> }

    class Holder(val binding: AbstractLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setNewData(data: List<LanguageItem>) {
        /**
         * Copies into the adapter's own list, so later changes to data do not reach it until the
         * next call.
         */
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.name
        holder.binding.imgFlag.setImageResource(item.flag)
        val checked = item.languageCode == selectedCode
        // The icon is always visible; only the chosen drawable shows the checked state.
        holder.binding.imgChecked.visibility = View.VISIBLE
        holder.binding.imgChecked.setImageDrawable(
            AppCompatResources.getDrawable(context, if (checked) R.drawable.ic_round_check else R.drawable.ic_un_checked)
        )
        // bindingAdapterPosition is read at tap time, so it follows moves since binding and is -1
        // (NO_POSITION) when the row was removed; the item is still the one captured at bind.
        holder.binding.root.setOnClickListener { itemClickListener(holder.bindingAdapterPosition, item) }
    }
}
