/*
 * Links WebView JavaScript to a Kotlin callback: onClose runs only when the page posts exactly
 * "orderComplete", and any other message, including null, is ignored.
 */
package com.callevik.android.features.tickets.detail.ui.views

import android.webkit.JavascriptInterface

import com.callevik.integrations.checkout.PostMessageReceiver

class PendingQuestionsIntegration(
    private val onClose: () -> Unit
) : PostMessageReceiver {
    @JavascriptInterface
    override fun postMessage(message: String?) {
        if (message == "orderComplete") {
            onClose()
        }
    }
}
