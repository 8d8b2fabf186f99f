/*
 * Abstract web-view ad base that forwards its arguments to AdWebView, plus a final argument built
 * by j9.b from the bridge command and a CORS handler, which is new by default.
 */
package ads.core

import android.content.Context
import com.chartboost.sdk.impl.j9
import com.chartboost.sdk.impl.u_2
import webview.CorsErrorHandler

internal abstract class BaseWebViewAd(context: Context, html: String, callback: WebViewCallback,
      baseUrl: String?, nativeBridgeCommand: u_2,
      webViewCorsErrorHandler: CorsErrorHandler = CorsErrorHandler(),
      eventTracker: EventTracker, cbWebViewFactory: (Context) -> AdWebView) :
  AdWebView(context, html, callback, baseUrl, eventTracker, cbWebViewFactory,
    j9.b(nativeBridgeCommand, webViewCorsErrorHandler)
  )
