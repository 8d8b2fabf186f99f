/*
 * Decodes Base64 text into a string after stripping newlines and edge whitespace; on failure it
 * passes a message to c7_2.d and returns an empty string.
 */
package ads.core

import android.util.Base64
import com.chartboost.sdk.impl.c7_2

internal object Base64Decoder {

  // calls the stdlib trim, not this helper
  private fun String.trim(): String = this.replace("\n", "").trim { it <= ' ' }

  fun decode(encodedString: String): String {
    return runCatching {
      String(Base64.decode(encodedString.trim(), Base64.NO_WRAP))
    }.onFailure {
      c7_2.d("Cannot decode base64 string: ${it.localizedMessage}", null)
    }.getOrDefault("")
  }
}
