/*
 * Bundles optional callbacks for WebView page events, and each public method passes its arguments
 * unchanged to its matching lambda. Every lambda defaults to doing nothing, so a caller sets only
 * the events it needs by named argument.
 */
package com.callevik.integrations.checkout

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Public method names differ from the lambdas they call: onLoading runs onPageStarted,
 * onFinishLoad runs onPageFinished, and onLoadError runs onReceivedError.
 */
class WebViewClientLifecycleListeners(
    private val onPageStarted: (view: WebView, url: String, favicon: Bitmap?) -> Unit = { _, _, _ -> },
    private val onLoadResource: (view: WebView?, url: String?) -> Unit = { _, _ -> },
    private val onPageCommitVisible: (view: WebView, url: String) -> Unit = { _, _ -> },
    private val onPageFinished: (view: WebView, url: String) -> Unit = { _, _ -> },
    private val onReceivedError: (view: WebView, request: WebResourceRequest?, error: WebResourceError?) -> Unit = { _, _, _ -> },
    private val onReceivedHttpError: (view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) -> Unit = { _, _, _ -> },
    private val onBackPressed: (view: WebView) -> Unit = { },
    private val onRenderProcessGone: (view: WebView) -> Unit = { },
) {

    fun onLoading(webView: WebView, url: String, favicon: Bitmap?) {
        onPageStarted.invoke(webView, url, favicon)
    }

    // Both arguments may be null and are forwarded as given, so the lambda must accept null.
    fun onLoadResource(webView: WebView?, url: String?) {
        onLoadResource.invoke(webView, url)
    }

    fun onCommitVisible(view: WebView, url: String) {
        onPageCommitVisible.invoke(view, url)
    }

    fun onFinishLoad(webView: WebView, url: String) {
        onPageFinished.invoke(webView, url)
    }

    fun onLoadError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        onReceivedError.invoke(view, request, error)
    }

    // Here error is the HTTP response, not a WebResourceError, and it reaches the lambda as
    // errorResponse.
    fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, error: WebResourceResponse?) {
        onReceivedHttpError.invoke(view, request, error)
    }

    // The page's renderer died: the screen leaves the page (the web view can't be used again).
    fun onRenderProcessGone(view: WebView) {
        onRenderProcessGone.invoke(view)
    }
}
