/*
 * Routes a click by kind. Kind 0 treats target as a view holder and argument as its adapter, then
 * reports the item click. Every other kind runs target as a no-argument callback and then
 * dismisses the dialog held in argument.
 */
package app.adapter

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = argument as BaseItemAdapter<*, *>
                val position = viewHolder.getBindingAdapterPosition()
                // -1 is RecyclerView.NO_POSITION, returned when the holder has no current
                // position, such as during removal, so such clicks are ignored.
                if (position != -1) {
                    adapter.itemClickListener?.onItemClick(adapter, view, position)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val onWatchAds = target as () -> Unit
                val dialog = argument as Dialog
                onWatchAds()
                dialog.dismiss()
            }
        }
    }
}
