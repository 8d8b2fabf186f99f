/*
 * Renders ItemTime entries of a PlantAdapter list as date rows: onCreateViewHolder inflates
 * item_date through data binding into a DateViewHolder, and convert writes the item's date as a
 * day string.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.ItemTime

import entity.ItemTypeProvider

import java.text.SimpleDateFormat
import java.util.Date

import ui.MultiItemAdapter

class DateItemDelegate(adapter: PlantAdapter) :
    MultiItemAdapter.Binder<ItemTypeProvider, PlantAdapter.DateViewHolder> {

    override fun convert(holder: PlantAdapter.DateViewHolder, item: ItemTypeProvider?) {
        // The cast throws for any other item type, so only items routed to this binder may reach
        // it.
        val itemTime = item as ItemTime
        // The date is read as epoch milliseconds in the device's default zone, so 0 shows as
        // 1970-01-01 in UTC.
        holder.binding.textView.text =
            SimpleDateFormat("yyyy-MM-dd").format(Date(itemTime.date))
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup
    ): PlantAdapter.DateViewHolder {
        return PlantAdapter.DateViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_date, parent, false
            )
        )
    }

}
