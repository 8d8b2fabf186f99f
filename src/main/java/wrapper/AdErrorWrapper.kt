/*
 * Wraps a nullable ad error; its message is empty when there is no error.
 */
package wrapper

import com.google.android.gms.ads.AdError

/**
 * An ad SDK error as the show callbacks hand it on.
 */
class AdErrorWrapper(val error: AdError?) {
    val message: String get() = error?.message ?: ""
}
