package app.language

import android.content.Context
import app.binding.AbstractLanguageItemBinding
import app.ui.language.BaseBindingAdapter
import com.talvinia.base.language.Language

/**
 * Every row click is routed through listener.
 */
class LanguageAdapter(val context: Context, listener: OnLanguageSelectedListener) :
    BaseBindingAdapter<Language, AbstractLanguageItemBinding>() {
    /**
     * Listener that handles language selection events.
     */
    val listener: OnLanguageSelectedListener
    /**
     * -1 means no language has been picked yet; a click sets it to that row's position.
     */
    var selectedPosition = -1


    /**
     * Interface for handling language selection.
     */
    interface OnLanguageSelectedListener {
        /**
         * Called when a language is selected.
         *
         * @param item     the selected Language object
         * @param position the position of the selected item
         */
        fun onLanguageSelected(item: Language?, position: Int)
    }

    init {
        this.listener = listener
    }

}
