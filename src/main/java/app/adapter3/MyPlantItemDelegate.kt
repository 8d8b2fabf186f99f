/*
 * Renders PlantDetailMyPlant entries of a PlantAdapter list: onCreateViewHolder inflates
 * item_my_plant into a MyPlantViewHolder, and convert fills the name and type texts and has Glide
 * load the plant image. The adapter passed in supplies the context and the shared request options,
 * so these images get the same crop and rounded corners.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant

import entity.ItemTypeProvider

import ui.MultiItemAdapter

class MyPlantItemDelegate(val adapter: PlantAdapter) :
    MultiItemAdapter.Binder<ItemTypeProvider, PlantAdapter.MyPlantViewHolder> {

    override fun convert(
        holder: PlantAdapter.MyPlantViewHolder,
        item: ItemTypeProvider?
    ) {
        // Throws for any item that is not a PlantDetailMyPlant.
        val plant = item as PlantDetailMyPlant
        holder.binding.nameText.text = plant.common_name
        holder.binding.typeText.text = plant.type
        // A plant without a default image hands Glide a null url.
        Glide.with(adapter.context).load(plant.default_image?.original_url)
            .apply(adapter.requestOptions)
            .into(holder.binding.icon)

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): PlantAdapter.MyPlantViewHolder {
        return PlantAdapter.MyPlantViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_my_plant, parent, false
            )
        )
    }

}
