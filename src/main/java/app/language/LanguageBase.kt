/*
 * Base activity for a language picker. initLanguages builds a fixed list of eleven languages,
 * moves the one matching the system locale to the front, and fills a LanguageAdapter. Selections
 * in that adapter flow through LanguageSelectListener back into languageCode and
 * onLanguageSelected. Subclasses supply the binding type and onLanguageChanged, which runs once
 * the adapter holds the list.
 */
package app.language

import android.content.res.Resources
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseActivity
import com.talvinia.base.language.Language
import com.bratatro.plantdetect.plantidentifier.R
import java.util.ArrayList

abstract class LanguageBase<S : ViewBinding> : BaseActivity<S>() {
    lateinit var languageAdapter: LanguageAdapter

    /**
     * Replaced by a new list on each initLanguages call, so references to the old list stop
     * reflecting it.
     */
    var languages: ArrayList<Language> = ArrayList<Language>()

    /**
     * Language Code
     */
    var languageCode: String = "en"

    override fun setupViews() {
    }

    /**
     * No-op by default; LanguageSelectListener calls it after it has already stored the chosen
     * locale in languageCode.
     */
    open fun onLanguageSelected(language: Language, position: Int) {
    }

    /**
     * Must run once the activity can resolve string resources, since every entry calls getString.
     */
    protected fun initLanguages() {
        languages = ArrayList<Language>()
        languages.add(
            Language(
                R.drawable.flag_en,
                getString(R.string.language_english),
                "en"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_fr_france,
                getString(R.string.language_france),
                "fr"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_it_italian,
                getString(R.string.language_italian_it),
                "it"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_es_spain,
                getString(R.string.language_spain),
                "es"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_in_hindi,
                getString(R.string.language_hindi),
                "hi"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_pt_portugal,
                getString(R.string.language_portugal),
                "pt"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_id_indonesia,
                getString(R.string.language_indo),
                "in"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_ru_russia,
                getString(R.string.language_russian),
                "ru"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_de_germany,
                getString(R.string.language_germany),
                "de"
            )
        )
        languages.add(
            Language(
                R.drawable.ic_romania,
                getString(R.string.language_romania),
                "ro"
            )
        )
        languages.add(
            Language(
                R.drawable.flag_ko_korea,
                getString(R.string.language_korean),
                "ko"
            )
        )

        // Reorder the languages based on the system locale
        val locale = Resources.getSystem().configuration.locales[0] // Get the system's current locale
        // If no entry matches the system language, selectedLanguage stays null, the list keeps its
        // built order and languageCode keeps its previous value.
        var selectedLanguage: Language? = null
        for (language in languages) {
            // Matching compares the stored code with Locale.language, so a French-Canada system
            // locale has language "fr" and the French entry matches.
            if (language.locale == locale.language) {
                selectedLanguage = language
                languageCode = locale.language // "en","it"
            }
        }
        // Update the languages list with the selected language at the first position
        if (selectedLanguage != null) {
            // Removing and reinserting moves the match to index 0: with "fr" the list becomes
            // French, English, Italian and so on.
            languages.remove(selectedLanguage)
            languages.add(0, selectedLanguage)
        }
        languageAdapter = LanguageAdapter(this, LanguageSelectListener(this))
        languageAdapter.items.clear()
        languageAdapter.items.addAll(languages)
        languageAdapter.notifyDataSetChanged()
        // Called last so the subclass sees the filled adapter and the final languageCode.
        onLanguageChanged()
    }

    protected abstract fun onLanguageChanged()
}
