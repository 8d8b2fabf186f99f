// Stand-in for the Unity Ads web view bridge (com.unity3d.services.core.webview.bridge.WebViewBridgeInterface): the
// stand-in SDK runs no ad web view, so the messages its bridge receives have nothing to reach.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    public void onHandleCallback(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy) {}

    public void onHandleInvocation(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy) {}
}
