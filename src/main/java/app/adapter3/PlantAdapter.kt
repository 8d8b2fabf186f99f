/*
 * Mixes date rows and plant rows in one RecyclerView list: each item's itemType selects the binder
 * registered under that number, which creates and fills that row's holder. The two holder classes
 * only carry their generated bindings, and requestOptions is shared with the binders for image
 * loading.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView

import app.binding.AbstractReminderItemBinding
import app.binding.DateBaseBinding

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import entity.ItemTypeProvider

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ui.MultiItemAdapter

class PlantAdapter(data: ArrayList<ItemTypeProvider>) :
    MultiItemAdapter<ItemTypeProvider>(data) {
    class DateViewHolder(val binding: DateBaseBinding) : RecyclerView.ViewHolder(binding.root)
    class MyPlantViewHolder(val binding: AbstractReminderItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * CenterCrop runs first, then all four corners are rounded with a 20-pixel radius and no
     * margin.
     */
    val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))

    init {
        /**
         * Date items must report itemType 2 and plant items Int.MAX_VALUE; no binder is registered
         * for any other value.
         */
        addBinder(2, DateItemDelegate(this))
        addBinder(Int.MAX_VALUE, MyPlantItemDelegate(this))

        // each item reports which of the binders above draws it
        onItemViewType { position, list -> list[position].itemType }

    }
}
