/*
 * Holds the blog card data and a RecyclerView adapter that draws it. Each card is built in code as
 * a vertical LinearLayout of image, title and description, and the ViewHolder keeps those three
 * views so binding only sets their content. A tap starts BlogDetailActivity with the item's key
 * under the extra "type".
 */
package bloglist

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatro.plantdetect.plantidentifier.ui.blog.BlogItemType
import com.bratatro.plantdetect.plantidentifier.ui.blogdetail.BlogDetailActivity

/**
 * One article card on the blog screen.
 */
data class BlogItem(
    val title: String,
    val description: String,
    val image: Int,
    val type: BlogItemType,
    val key: String
)

/**
 * The article cards: picture, title and summary (a date in the "for you" list); a tap opens the
 * article.
 */
class BlogAdapter(private val items: List<BlogItem>) : RecyclerView.Adapter<BlogAdapter.ViewHolder>() {

    class ViewHolder(val view: LinearLayout, val image: ImageView, val title: TextView, val description: TextView) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val image = ImageView(context).apply { adjustViewBounds = true }
        val title = TextView(context)
        val description = TextView(context)
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            // Both addView sizes and the padding above are raw pixels, not dp, so the picture is
            // 320 by 200 pixels and looks smaller on denser screens.
            addView(image, 320, 200)
            addView(title)
            addView(description)
        }
        return ViewHolder(view, image, title, description)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.image)
        holder.title.text = item.title
        holder.description.text = item.description
        // The listener is replaced on every bind, so a recycled card always opens the item now at
        // its position, not the one it showed before.
        holder.view.setOnClickListener {
            it.context.startActivity(Intent(it.context, BlogDetailActivity::class.java).putExtra("type", item.key))
        }
    }

    override fun getItemCount(): Int = items.size
}
