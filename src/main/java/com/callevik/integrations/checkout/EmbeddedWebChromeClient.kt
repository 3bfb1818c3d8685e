package com.callevik.integrations.checkout

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callevik.platform.logger.Logger

/**
 * Chrome client of the embedded web pages: the page's console goes to the logger (errors with the
 * page's url and user agent), and a page that closes its window closes the screen.
 */
class EmbeddedWebChromeClient(
    logger: Logger,
    private val onBackPress: () -> Unit,
    private val onCheckoutUrl: () -> WebviewStatus,
) : WebChromeClient() {

    private val javascriptLogger = JavascriptLogger(logger)

    /** currentUrl: the page's url to the web view's user agent. */
    class WebviewStatus(val currentUrl: Pair<String, String>)

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val (url, userAgent) = onCheckoutUrl().currentUrl
        javascriptLogger.log(url, userAgent, consoleMessage)
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        onBackPress()
    }
}
