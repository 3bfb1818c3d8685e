package com.callevik.integrations.checkout

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Every callback defaults to a no-op, so callers supply only the events they care about.
 */
class WebViewClientLifecycleListeners(
    private val onLoadingCallback: (view: WebView, url: String, favicon: Bitmap?) -> Unit = { _, _, _ -> },
    private val onLoadResourceCallback: (view: WebView?, url: String?) -> Unit = { _, _ -> },
    private val onCommitVisibleCallback: (view: WebView, url: String) -> Unit = { _, _ -> },
    private val onFinishLoadCallback: (view: WebView, url: String) -> Unit = { _, _ -> },
    private val onLoadErrorCallback: (view: WebView, request: WebResourceRequest?, error: WebResourceError?) -> Unit = { _, _, _ -> },
    private val onLoadHttpErrorCallback: (view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) -> Unit = { _, _, _ -> },
    private val onCloseCallback: (view: WebView) -> Unit = { }
) {

    fun onLoading(view: WebView, url: String, favicon: Bitmap?) {
        onLoadingCallback.invoke(view, url, favicon)
    }

    // The view and url may be null here, unlike the other load events.
    fun onLoadResource(view: WebView?, url: String?) {
        onLoadResourceCallback.invoke(view, url)
    }

    fun onCommitVisible(view: WebView, url: String) {
        onCommitVisibleCallback.invoke(view, url)
    }

    fun onFinishLoad(view: WebView, url: String) {
        onFinishLoadCallback.invoke(view, url)
    }

    fun onLoadError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        onLoadErrorCallback.invoke(view, request, error)
    }

    // Despite its name, error carries the HTTP response, which may be null, not a
    // WebResourceError.
    fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, error: WebResourceResponse?) {
        onLoadHttpErrorCallback.invoke(view, request, error)
    }
}
