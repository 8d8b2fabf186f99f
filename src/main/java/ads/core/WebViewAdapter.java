package ads.core;

import android.webkit.WebView;

/** Wraps a WebView, turning on JavaScript for it if needed. */
public final class WebViewAdapter extends com.chartboost.sdk.impl.t_2 {

    public WebViewAdapter(String adId, WebView view) {
        super(adId);
        // A null view, or one with JavaScript already on, is left untouched.
        if (view != null && !view.getSettings().getJavaScriptEnabled()) {
            view.getSettings().setJavaScriptEnabled(true);
        }
        this.b = new ViewReference(view);
    }
}
