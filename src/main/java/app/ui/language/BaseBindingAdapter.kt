/*
 * Shows languages in a RecyclerView: each row is inflated from item_language and bound to the
 * Language at its position in items, with its name, a flag image loaded through Glide, a check
 * icon and a click listener. Binding casts this adapter to LanguageAdapter and each item to
 * Language, so other subclasses or item types fail with ClassCastException.
 */
package app.ui.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AbstractLanguageItemBinding
import app.language.LanguageAdapter
import app.language.LanguageClickListener
import com.bumptech.glide.Glide
import com.talvinia.base.language.Language
import com.bratatro.plantdetect.plantidentifier.R

abstract class BaseBindingAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<T> = arrayListOf()
    /**
     * Refers to the row created most recently; each onCreateViewHolder call replaces it.
     */
    var binding: AbstractLanguageItemBinding? = null

    inner class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: VB = binding as VB
    }


    override fun getItemCount(): Int {
        return items.count()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The viewType is ignored, so every row uses the same layout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_language, parent, false)
        return BindingViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemBinding = (holder as BaseBindingAdapter<*, *>.BindingViewHolder).binding as AbstractLanguageItemBinding
        val adapter = this as LanguageAdapter
        val language = item as Language
        itemBinding.tvName.text = language.name
        // The flag load and both icons use the LanguageAdapter's context.
        val context: Context = adapter.context
        Glide.with(context).load(language.flag).into(itemBinding.imgFlag)
        val imgChecked = itemBinding.imgChecked
        // Only the checked state makes the mark visible; the unchecked state just swaps the icon
        if (language.isChecked) {
            imgChecked.visibility = View.VISIBLE
            imgChecked.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_round_check))
        } else {
            imgChecked.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_un_checked))
        }
        // A new listener is set on every bind, capturing the position at bind time.
        itemBinding.root.setOnClickListener(LanguageClickListener(adapter, language, position))
    }
}
