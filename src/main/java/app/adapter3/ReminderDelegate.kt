/*
 * Binds a RemindModel into an item_reminder row: convert writes the plant name, reminder text,
 * time and frequency, picks an icon for the reminder kind and has Glide load the plant photo. The
 * kind is compared with string resources read from the context, so it only matches when it holds
 * one of those strings exactly as they read in the current locale.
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
import com.bratatro.plantdetect.plantidentifier.model.RemindModel

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ui.ItemAdapter

class ReminderDelegate: ItemAdapter<RemindModel?>() {
    /**
     * Created once per delegate and reused for every row's photo: center crop, then 20-pixel
     * rounded corners on all sides.
     */
    val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
    override fun convert(holder: RecyclerView.ViewHolder, position: Int, item: RemindModel?) {
        val cacheHolder = holder as CachedViewHolder
        cacheHolder.setText2(R.id.tvName,item?.plantName)
        cacheHolder.setText2(R.id.tvDetail,item?.remindAbout)
        cacheHolder.setText2(R.id.tvTime,item?.time)
        cacheHolder.setText2(R.id.tvRepeat,item?.frequency)

        item?.let {
            // Each branch reads a localized string at bind time; a value matching none of them,
            // such as text stored under a different locale, falls to else and shows the misting
            // icon.
            val icon = when(it.iconRemind){
                context.getString(R.string.misting) -> {
                    R.drawable.ic_misting
                }
                context.getString(R.string.watering) -> {
                    R.drawable.ic_watering
                }
                context.getString(R.string.rotating) -> {
                    R.drawable.ic_rotating
                }
                context.getString(R.string.fertilizing) -> {
                    R.drawable.ic_fertilizing
                }
               else -> R.drawable.ic_misting
            }
            val imageView = cacheHolder.getView<ImageView>(R.id.ivRemindAbout)
            imageView.setImageResource(icon)
        }

        // The photo is requested even for a null item, with a null url.
        Glide.with(context).load(item?.plantUrlImage).apply(requestOptions).into(cacheHolder.getView<ImageView>(R.id.ivIcon))

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CachedViewHolder(R.layout.item_reminder,parent)
    }

}
