/*
 * Declares adding and removing listeners that receive an Int on trim-memory events.
 */
package sdk.config

import androidx.core.util.Consumer

interface TrimMemorySource {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
