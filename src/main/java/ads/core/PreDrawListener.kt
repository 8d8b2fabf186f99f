/*
 * Pre-draw callback that switches on kind. For kind 0 it casts target to h2_2 and launches a
 * coroutine on the main dispatcher only while host.i is null. It stores the Job in i, so repeated
 * passes launch nothing more, and it always lets drawing continue. Any other kind casts target to
 * d3_2 and returns the result of d3_2.a. A target of the wrong type throws ClassCastException.
 */
package ads.core

import android.view.ViewTreeObserver
import com.chartboost.sdk.impl.h2_2
import com.chartboost.sdk.impl.yb
import com.inmobi.media.d3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PreDrawListener(
    private val target: Any,
    private val kind: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        return when (kind) {
            0 -> {
                val host = target as h2_2
                if (host.i == null) {
                    @Suppress("UNCHECKED_CAST")
                    host.i = CoroutineScope(Dispatchers.Main).launch(
                        CoroutineErrorHandler(),
                        block = yb.d(host, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                true
            }
            else -> d3_2.a(target as d3_2)
        }
    }
}
