/*
 * At construction, captures the application context and two factories. One factory is built by
 * w4.a from SdkInitializer.repository's download manager, the other is read from w4.b.f. The
 * repository must therefore be available when this is constructed.
 */
package ads.core

import android.content.Context
import com.chartboost.sdk.impl.w4

internal class VideoPlayerConfig(context: Context) {

    val context: Context
    val mediaSourceFactory: () -> Any?
    val loadControlFactory: () -> Any?

    init {
        val downloadManager = SdkInitializer.repository.downloadManager
        mediaSourceFactory = w4.a(downloadManager)

        loadControlFactory = w4.b.f
        this.context = context.applicationContext
    }
}
