/*
 * Shows each PhotoModel in listData as a thumbnail and passes the tapped photo's path string to
 * onItemClick. As with the folder list, the owner fills listData directly and must call the notify
 * methods after changing it.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemPhotoGalleryBinding
import com.bumptech.glide.Glide
import com.bratatro.plantdetect.plantidentifier.model.photo.PhotoModel
import utils.click

class PhotoPickerAdapter(
    private val context: Context,
    val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<PhotoPickerAdapter.ViewHolder>() {

    val listData: ArrayList<PhotoModel> = arrayListOf()

    override fun getItemCount() = listData.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listData[position].apply {
            // override(250, 250) makes Glide load the image at 250 by 250 pixels instead of full
            // size. This keeps memory per cell small in a long list.
            Glide.with(context).load(path).override(250, 250).into(holder.binding.image)
            holder.binding.root.click {
                // Only the path string leaves the adapter. The activity turns it into a file Uri
                // for cropping.
                onItemClick.invoke(path)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemPhotoGalleryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemPhotoGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    lateinit var binding: ItemPhotoGalleryBinding
}
