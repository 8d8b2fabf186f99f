/*
 * Forwards a selection to LanguageBase, storing its locale in languageCode first; a null item
 * throws NullPointerException.
 */
package app.language

import com.talvinia.base.language.Language

internal class LanguageSelectListener(private val languageBase: LanguageBase<*>) :
    LanguageAdapter.OnLanguageSelectedListener {
    override fun onLanguageSelected(item: Language?, position: Int) {
        languageBase.languageCode = item!!.locale
        languageBase.onLanguageSelected(item, position)
    }
}
