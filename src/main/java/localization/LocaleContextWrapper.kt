package localization

import android.content.Context
import android.content.ContextWrapper

/**
 * The context of a screen in its chosen language.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base)
