/*
 * Shows each FolderModel in listData as a row with its name, its photo count and a thumbnail of
 * its first photo, and passes the tapped folder to onItemClick. The owning screen fills listData
 * directly and calls the notify methods itself. The adapter only reads the list and never changes
 * it.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemFolderBinding
import com.bumptech.glide.Glide
import com.bratatro.plantdetect.plantidentifier.model.photo.FolderModel
import utils.click

class FolderAdapter(
    private val context: Context,
    val onItemClick: (FolderModel) -> Unit
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    /**
     * Filled and refreshed by the owner. Any change must be followed by a notify call, or the rows
     * show stale data.
     */
    val listData: ArrayList<FolderModel> = arrayListOf()

    override fun getItemCount() = listData.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listData[position].apply {
            with(holder.binding) {
                textFirst.text = name
                textSecond.text = photos.size.toString()
                // getOrNull keeps an empty folder from throwing an index error. With no photo at
                // index 0, Glide is given a null model instead.
                Glide.with(context).load(photos.getOrNull(DEFAULT_POSITION)?.path).into(icon)
                root.click {
                    // this@apply is the FolderModel bound at this position. A recycled row
                    // therefore reports the folder it currently shows.
                    onItemClick.invoke(this@apply)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root)

    lateinit var binding: ItemFolderBinding

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
