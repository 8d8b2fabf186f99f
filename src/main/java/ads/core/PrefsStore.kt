/*
 * Wraps a SharedPreferences instance so callers read it through the prefs property.
 */
package ads.core

import android.content.SharedPreferences

class PrefsStore(val prefs: SharedPreferences)
