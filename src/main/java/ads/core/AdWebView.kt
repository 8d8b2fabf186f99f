/*
 * Builds a non-focusable view that hosts a web view inside a full-size RelativeLayout container
 * and loads the given HTML into it. The web view, its chrome client and its web view client all
 * come from factory parameters with defaults, so a subclass can supply its own. The init block
 * creates the container and web view, turns zoom off, makes the web view transparent and
 * match-parent, attaches both clients, puts the web view into the container, and loads the markup
 * with the optional base URL. The container is not added to this view here; a subclass adds it.
 */
package ads.core

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.`h3$a`
import com.chartboost.sdk.impl.`h3$b`
import com.chartboost.sdk.impl.`h3$c`
import com.chartboost.sdk.impl.j_2

abstract class AdWebView(
    context: Context,
    html: String,
    callback: WebViewCallback,
    baseUrl: String?,
    eventTracker: EventTracker,
    cbWebViewFactory: (context: Context) -> CbWebView = `h3$a`.f,
    cbWebChromeClientFactory: (webViewContainer: RelativeLayout?) -> WebChromeClient = `h3$b`.f,
    cbWebViewClientFactory: (callback: WebViewCallback?, eventTracker: EventTracker) -> WebViewClient = `h3$c`.f,
) : BaseAdView(context) {

    init {
        isFocusable = false
        webViewContainer = RelativeLayout(context)
        webView = cbWebViewFactory(context)
        j_2.c.a(context)
        // Ensures webview contents debugging stays disabled
        try {
            WebView.setWebContentsDebuggingEnabled(false)
        } catch (ex: RuntimeException) {
            c7_2.g("Exception while enabling webview debugging", ex)
        }
        val layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            )
        webView?.let { webView ->
            webView.settings.setSupportZoom(false)
            webView.layoutParams = layoutParams
            // With a transparent background, whatever sits behind the container shows through the
            // page's transparent areas.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.webViewClient = cbWebViewClientFactory(callback, eventTracker)
            this.webViewContainer?.let { webViewContainer ->
                webViewContainer.layoutParams = layoutParams
                webView.webChromeClient = cbWebChromeClientFactory(webViewContainer)
                webViewContainer.addView(webView)
            }
            // Loading comes last so that both clients are already attached when the page starts
            // raising events.
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        }
    }
}
