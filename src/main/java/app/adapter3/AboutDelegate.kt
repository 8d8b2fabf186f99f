/*
 * Binds an ItemAbout into an item_remind_about row, putting its icon resource into the image view
 * and its detail into the title view, through the CachedViewHolder that onCreateViewHolder creates
 * and convert casts back.
 */
package app.adapter3

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.ui.holder.CachedViewHolder

import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.ItemAbout

import ui.ItemAdapter

class AboutDelegate: ItemAdapter<ItemAbout?>() {
    override fun convert(holder: RecyclerView.ViewHolder, position: Int, item: ItemAbout?) {
        val cacheHolder = holder as CachedViewHolder
        // For a null item the icon is left unset, so a recycled row keeps its previous image.
        item?.let {
            val iconImageView = cacheHolder.getView<ImageView>(R.id.iconImageView)
            iconImageView.setImageResource(it.icon)
        }

        cacheHolder.setText2(R.id.titleTextView,item?.detail)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  CachedViewHolder(R.layout.item_remind_about,parent)
    }

}
