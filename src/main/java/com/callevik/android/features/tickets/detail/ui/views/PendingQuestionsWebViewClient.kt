/*
 * Keeps the web view on the page it was told to load by refusing link navigation, and wraps each
 * non-null resource request in `InterceptedRequest` before the default handling.
 */
package com.callevik.android.features.tickets.detail.ui.views

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class PendingQuestionsWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Returning true marks every navigation as handled, so the view never follows it.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(
            view,
            request?.let {
                InterceptedRequest(it)
            }
        )
    }
}
