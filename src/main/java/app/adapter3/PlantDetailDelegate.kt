/*
 * Binds a PlantDetail into an item_history row: convert sets the common name and type texts and
 * has Glide load the default image into the icon view, center-cropped with rounded corners.
 * onCreateViewHolder builds the CachedViewHolder that convert casts back, so both must keep the
 * same holder type.
 */
package app.adapter3

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.ui.holder.CachedViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ui.ItemAdapter

class PlantDetailDelegate: ItemAdapter<PlantDetail?>() {

    /**
     * Built once per delegate, so every row reuses the same crop and 20-pixel corner radius.
     */
    val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
    override fun convert(holder: RecyclerView.ViewHolder, position: Int, item: PlantDetail?) {
        val cacheHolder = holder as CachedViewHolder
        cacheHolder.setText2(R.id.tvName, item?.common_name)
        cacheHolder.setText2(R.id.tvType, item?.type)

        // A null item or a missing default image passes a null url to Glide.
        Glide.with(context).load(item?.default_image?.original_url).apply(requestOptions).into(cacheHolder.getView<ImageView>(R.id.ivIcon))

    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CachedViewHolder(R.layout.item_history,parent)
    }

}
