/*
 * Wraps a WebView console message as a Throwable so it carries the page URL, user agent, line and
 * source. logJsMessage sends error-level messages to the error log with the exception attached,
 * and logs every other level as info using the multi-line message text.
 */
package com.callevik.attendee.fragments

import android.webkit.ConsoleMessage

import com.callevik.common.logs.ELog

class JavascriptException(
    val url: String?,
    val userAgent: String?,
    val lineNum: Int?,
    val errorMessage: String?,
    val src: String?
) : Throwable(errorMessage) {

    override val message: String
        get() {
            // The raw string keeps its indentation and its leading and trailing line breaks; a
            // null field prints as the text null.
            return """
                $errorMessage
                Line : $lineNum 
                source file : $src
                url :  $url
                user agent : $userAgent
            """
        }

    companion object {
        @JvmStatic
        fun logJsMessage(url: String?, userAgent: String?, message: ConsoleMessage) {
            val e = JavascriptException(
                url, userAgent,
                message.lineNumber(),
                message.message(),
                message.sourceId()
            )

            if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                ELog.e("Webview JS error : " + message.message(), e)
            } else {
                ELog.i("console.log : " + e.message)
            }
        }
    }
}
