package app.ads4

import android.content.SharedPreferences

object SharedPrefsHelper {
    /**
     * Until prefs is set, getValue returns the given default and putValue stores nothing.
     */
    var prefs: SharedPreferences? = null

    /**
     * @param value is the value which you want to get
     * @param keyWord is keyword for get value.
     * @return value by keyword. It to parse data by type of value
     */
    fun getValue(value: Any?, keyWord: String): Any? {
        // The runtime type of value picks the typed getter and is also its default; getValue(0,
        // "k") reads an Int, giving 0 if "k" is absent. Null and other types come back unchanged.
        var valueKW = value
        if (value is Int) {
            valueKW = prefs?.getInt(keyWord, value) ?: value
        } else if (value is Long) {
            valueKW = prefs?.getLong(keyWord, value) ?: value
        } else if (value is Float) {
            valueKW = prefs?.getFloat(keyWord, value) ?: value
        } else if (value is Boolean) {
            valueKW = prefs?.getBoolean(keyWord, value) ?: value
        } else if (value is String) {
            valueKW = prefs?.getString(keyWord, value)
                ?: value
        }
        return valueKW
    }

    /**
     * @param value is the value which you want to put
     * @param keyWord is keyword for put value.
     */
    fun putValue(value: Any?, keyWord: String) {
        val editor = prefs?.edit()

        // Only Int, Float, Long, Boolean and String are written; a Double, for example, is
        // dropped.
        if (value is Int) {
            editor?.putInt(keyWord, value ?: 0)
        } else if (value is Float) {
            editor?.putFloat(keyWord, value ?: 0f)
        } else if (value is Long) {
            editor?.putLong(keyWord, value ?: 0)
        } else if (value is Boolean) {
            editor?.putBoolean(keyWord, value ?: false)
        } else if (value is String) {
            editor?.putString(keyWord, value)
        }

        // apply() writes asynchronously and reports no failure.
        editor?.apply()
    }
}
