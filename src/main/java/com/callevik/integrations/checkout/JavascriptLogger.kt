/*
 * Sends each WebView console message to the logger: errors go at error level with the built
 * exception attached, and every other level goes at info level using the exception's multi-line
 * message.
 */
package com.callevik.integrations.checkout

import android.webkit.ConsoleMessage
import com.callevik.platform.logger.Logger

class JavascriptLogger(private val logger: Logger) {

    fun log(url: String?, userAgent: String?, message: ConsoleMessage) {
        val messageException = JavascriptException(url, userAgent, message.lineNumber(), message.message(), message.sourceId())
        if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            logger.e("Webview JS", "Webview JS error: " + message.message(), messageException)
        } else {
            logger.i("Webview JS", "Console.log: " + messageException.message)
        }
    }

}
