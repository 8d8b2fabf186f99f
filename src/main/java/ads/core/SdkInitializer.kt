/*
 * A process-wide singleton holding the shared u3_2 state. init stores the Application there, and
 * isInitialized becomes true only after that happens. A context whose applicationContext is not an
 * Application leaves the state unset, so init can be called again. repository casts state.e's
 * value on every access and throws if that value is not SdkDependencies.
 */
package ads.core

import android.app.Application
import android.content.Context
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.u3_2

object SdkInitializer {
    val state = u3_2()
    val config: AppEnvironment get() = state.a()
    val repository: SdkDependencies get() = state.e.value as SdkDependencies
    val isInitialized: Boolean get() = state.c_4 != null

    fun init(context: Context) {
        val application = context.applicationContext as? Application
        if (application == null) {
            c7_2.d("Failed to initialize Chartboost SDK. Application is null.", null)
        } else {
            state.c_4 = application
        }
    }
}
