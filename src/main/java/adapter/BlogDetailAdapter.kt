/*
 * Builds each row in code as a vertical LinearLayout of five TextViews followed by an ImageView,
 * once per holder, and refills them on every bind. The holder keeps the text views by index, so
 * binding can fill them in a fixed order.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.BlogItem

/**
 * The parts of an article, in order: each shows whichever of its texts it has, then its picture.
 */
class BlogDetailAdapter(private val items: List<BlogItem>) : RecyclerView.Adapter<BlogDetailAdapter.ViewHolder>() {

    class ViewHolder(val view: LinearLayout, val texts: List<TextView>, val image: ImageView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        /**
         * Five views, one per text field that onBindViewHolder fills, in the same order.
         */
        val texts = List(5) { TextView(context) }
        /**
         * adjustViewBounds lets the picture keep its aspect ratio when it is scaled to the row.
         */
        val image = ImageView(context).apply { adjustViewBounds = true }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in raw pixels, not dp.
            setPadding(16, 16, 16, 16)
            texts.forEach { addView(it) }
            addView(image)
        }
        return ViewHolder(view, texts, image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Index 0 is readTime and index 4 is content. This list must stay at five entries to match
        // the views made in onCreateViewHolder, or texts[index] goes out of range.
        listOf(item.readTime, item.date, item.title, item.description, item.content).forEachIndexed { index, text ->
            holder.texts[index].text = text
            // A hidden view takes no space. A reused row is set back to VISIBLE when the new item
            // has that text, so an item with a null date collapses only its own date line.
            holder.texts[index].visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.image.setImageResource(item.resourceImage)
    }

    override fun getItemCount(): Int = items.size
}
