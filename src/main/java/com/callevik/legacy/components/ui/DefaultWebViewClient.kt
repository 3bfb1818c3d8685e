/*
 * Maps WebView page events onto an optional state layout. A page start shows loading, and a finish
 * shows content unless an error was shown during that load. Too many redirects show an error with
 * no retry. SSL errors cancel the load, and they show an error with a reload retry only when the
 * failing URL is the current page.
 */
package com.callevik.legacy.components.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callevik.legacy.common.logs.ELog

open class DefaultWebViewClient(protected val stateLayout: IStateLayout?) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        ELog.i("onPageStarted: $url")
        stateLayout?.showLoadingState()
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        ELog.i("onPageFinished: $url")
        // Keeps an error set earlier in the same load from being replaced by content.
        if (stateLayout?.state != IStateLayout.State.ERROR) {
            stateLayout?.showContentState()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        ELog.i("onPageCommitVisible: $url")
        super.onPageCommitVisible(view, url)
    }

    override fun onTooManyRedirects(view: WebView, cancelMsg: Message, continueMsg: Message) {
        ELog.i("Too many redirects")
        stateLayout?.showErrorState(null)
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        ELog.i("SSL error on page $error")
        // TextUtils.equals treats two null URLs as equal and one null URL as unequal.
        val currentPageUrlIsFaulting = TextUtils.equals(view.url, error.url)

        if (error.primaryError != SslError.SSL_UNTRUSTED) {
            ELog.e("Error is weird - just showing error state: $error", Exception())
            if (currentPageUrlIsFaulting) {
                stateLayout?.showErrorState { view.reload() }
            }
            handler.cancel()
        }
        else {
            if (currentPageUrlIsFaulting) {
                stateLayout?.showErrorState { view.reload() }
            }
            handler.cancel()
        }
    }
}
