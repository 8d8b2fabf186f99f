/*
 * Binds an ItemInfo into an item_info row, writing its content text and icon resource through the
 * CachedViewHolder that onCreateViewHolder creates and convert casts back.
 */
package app.adapter3

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.ui.holder.CachedViewHolder

import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.ItemInfo

import ui.ItemAdapter

class ItemInfoDelegate: ItemAdapter<ItemInfo?>() {
    override fun convert(holder: RecyclerView.ViewHolder, position: Int, item: ItemInfo?) {
        val cacheHolder = holder as CachedViewHolder
        // A null item, or null or empty content, leaves the row untouched, so a recycled holder
        // keeps the text and icon it last showed.
        if (item != null && item.content?.isNotEmpty() == true){
            cacheHolder.setText2(R.id.tvContent,item.content)
            item.icon.let {
                val imageView = cacheHolder.getView<ImageView>(R.id.ivIcon)
                imageView.setImageResource(it)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CachedViewHolder(R.layout.item_info,parent)
    }
}
