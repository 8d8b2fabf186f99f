/*
 * Opens a Google search for the "SEARCH_QUERY" extra in an embedded WebView. JavaScript is
 * enabled, while file, content, database and DOM storage access are turned off.
 * UrlLoadingWebViewClient keeps tapped links inside the same view. Back presses step through the
 * WebView's history before the activity closes.
 */
package com.bratatro.plantdetect.plantidentifier.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talvinia.base.ui.activity.BaseActivityV2
import databinding.ActivityWebViewBinding
import java.net.URLEncoder

class WebViewActivity : BaseActivityV2<ActivityWebViewBinding>() {

    override fun createView() {
        val searchQuery = intent.getStringExtra("SEARCH_QUERY") ?: ""
        // The query is URL-encoded as UTF-8 so spaces and symbols form a valid q value; for
        // example, "rose leaf" becomes q=rose+leaf.
        val url = "https://www.google.com/search?q=" + URLEncoder.encode(searchQuery, "UTF-8")

        with(binding) {
            imgClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = false
            webView.settings.allowContentAccess = false
            webView.settings.databaseEnabled = false
            webView.settings.domStorageEnabled = false
            webView.webViewClient = UrlLoadingWebViewClient(webView)
            webView.loadUrl(url)
        }
    }

    /**
     * Steps back one page while history exists; the activity closes only when the first loaded
     * page is showing.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun inflateBinding(): ActivityWebViewBinding =
        ActivityWebViewBinding.inflate(layoutInflater)

    // Opens the links inside this WebView instead of another app
    class UrlLoadingWebViewClient(private val webView: WebView) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // Returning true cancels the default handling; the link is loaded here instead.
            view?.loadUrl(request?.url.toString())
            return true
        }
    }
}
