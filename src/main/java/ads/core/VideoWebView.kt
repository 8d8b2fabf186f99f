/*
 * Stacks a full-size black frame under the web view container. The frame is added first and holds
 * the optional surface view. The container is added second, so it is drawn above the frame. Only
 * after both layers are attached does the callback get onReady and then onAttached.
 */
package ads.core

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.chartboost.sdk.impl.u_2

class VideoWebView(
    context: Context,
    html: String,
    callback: WebViewCallback,
    nativeBridgeCommand: u_2,
    baseUrl: String?,
    val surfaceView: SurfaceView?,
    eventTracker: EventTracker,
    cbWebViewFactory: (Context) -> CbWebView,
) : NativeBridgeWebView(
    context,
    html,
    callback,
    baseUrl,
    nativeBridgeCommand,
    eventTracker,
    cbWebViewFactory,
) {

    /**
     * Declared before init, so the frame already exists when init adds it. If it were moved below
     * init, it would still be null there.
     */
    val videoBackground = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT, MATCH_PARENT
        )
        setBackgroundColor(Color.BLACK)
    }

    init {
        addView(videoBackground)
        // With a null surfaceView, the black frame stays empty behind the transparent web view.
        if (surfaceView != null) videoBackground.addView(surfaceView)
        addView(webViewContainer)
        callback.onReady()
        callback.onAttached()
    }
}
