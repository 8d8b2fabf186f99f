/*
 * Builds a CBUrl from JSON. A null object or missing url gives an empty url, and a missing or
 * non-boolean shouldDismiss gives null.
 */
package ads.core

import org.json.JSONException
import org.json.JSONObject

object CBUrlParser {
    fun parse(params: JSONObject?): CBUrl {
        val url = params?.optString("url", "") ?: ""
        val shouldDismiss: Boolean? = try {
            params?.getBoolean("shouldDismiss")
        } catch (ex: JSONException) {
            null
        }
        return CBUrl(
            url,
            shouldDismiss
        )
    }
}
