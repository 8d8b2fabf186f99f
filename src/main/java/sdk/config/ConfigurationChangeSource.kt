/*
 * Declares registering and unregistering listeners that receive a Configuration when it changes.
 */
package sdk.config

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeSource {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
