/*
 * Holds an activity and a consent information reference that starts as null.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation

/**
 * The consent request of a screen: its activity and the consent information it asked.
 */
class ConsentHelper(val activity: Activity) {
    var consentInformation: ConsentInformation? = null
}
