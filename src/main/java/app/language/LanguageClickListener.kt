/*
 * On a click, reports the item to the adapter's listener first, then marks only that item checked
 * and refreshes the list.
 */
package app.language

import android.view.View
import com.talvinia.base.language.Language

internal class LanguageClickListener(
    private val languageAdapter: LanguageAdapter,
    private val item: Language,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        languageAdapter.listener.onLanguageSelected(this.item, this.position)
        for (i in languageAdapter.items.indices) {
            val language = languageAdapter.items[i]
            // indexOf finds the first equal item, so among equal duplicates only the first is
            // checked.
            language.isChecked = i == languageAdapter.items.indexOf(this.item)
        }
        languageAdapter.notifyDataSetChanged()
        languageAdapter.selectedPosition = position
    }
}
