/*
 * ViewPager2 adapter that loops without end by reporting Int.MAX_VALUE pages and mapping each
 * position back into the layout list. The layout resource id doubles as the view type, so
 * onCreateViewHolder inflates it directly and each layout gets its own recycled pool.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An endless carousel over the given layouts: page n shows layouts[n % size], and a tap reports
 * that index and layout.
 */
class BlogPagerAdapter(
    private val layouts: List<Int>,
    private val onClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<BlogPagerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * With 3 layouts, position 7 maps to index 1; an empty list makes the modulo throw
     * ArithmeticException.
     */
    override fun getItemViewType(position: Int): Int = layouts[position % layouts.size]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // ViewPager2 pages must fill the pager.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = position % layouts.size
        // The listener is set on every bind, since a holder is reused for other positions sharing
        // its layout.
        holder.itemView.setOnClickListener { onClick(index, layouts[index]) }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
}
