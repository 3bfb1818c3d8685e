/*
 * Declares postMessage, marked @JavascriptInterface, for objects that receive messages from page
 * JavaScript.
 */
package com.callevik.integrations.checkout

import android.webkit.JavascriptInterface

interface PostMessageReceiver {

    @JavascriptInterface
    fun postMessage(message: String?)
}
