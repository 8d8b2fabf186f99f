/*
 * Shows a String as the title of an item_plant_name row, writing it through the CachedViewHolder
 * that onCreateViewHolder creates and convert casts back; a null item is passed to setText2 as is.
 */
package app.adapter3

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.holder.CachedViewHolder

import com.bratatro.plantdetect.plantidentifier.R

import ui.ItemAdapter

class PlantNameDelegate: ItemAdapter<String?>() {
    override fun convert(holder: RecyclerView.ViewHolder, position: Int, item: String?) {
        val cacheHolder = holder as CachedViewHolder
        cacheHolder.setText2(R.id.titleTextView,item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CachedViewHolder(R.layout.item_plant_name,parent)
    }
}
