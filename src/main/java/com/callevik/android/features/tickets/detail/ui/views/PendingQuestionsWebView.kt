package com.callevik.android.features.tickets.detail.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.callevik.auth.Authentication
import com.callevik.integrations.checkout.PostMessageReceiver
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.network.utilities.transport.isCallevikSecureUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Web view that adds an app user agent suffix, enables JavaScript and DOM storage, and sends a
 * bearer token only to secure Callevik URLs.
 */
@AndroidEntryPoint(WebView::class)
class PendingQuestionsWebView(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_PendingQuestionsWebView(context, attrs) {

    @Inject
    lateinit var authentication: Authentication

    init {
        val info = context.applicationContext.getPhoneInfo()
        settings.run {
            // Appending keeps the default WebView agent and adds the app version, so the server
            // can tell the app apart from a browser.
            userAgentString = userAgentString + " Mobile Callevik/Attendee/" + info.appVersion
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
    }

    var webInterface: PostMessageReceiver? = null
        set(value) {
            field = value
            // Exposed to page scripts as window.android. Setting null keeps the interface
            // registered earlier.
            value?.let { addJavascriptInterface(it, "android") }
        }

    override fun loadUrl(url: String) {
        // Every load made through this method carries the header map. Loads started by links or by
        // the page itself do not pass through here.
        super.loadUrl(url, getAuthHeader(url))
    }

    private fun getAuthHeader(url: String): Map<String, String> {
        // Other hosts get no header, so the token never leaves secure Callevik URLs. A
        // signed-out user also gets an empty map.
        return if (!url.isCallevikSecureUrl(context)) {
            emptyMap()
        } else {
            authentication.onLogged(
                onUnlogged = {
                    emptyMap<String, String>()
                },
                onLogged = { token: String ->
                    mutableMapOf<String, String>().apply {
                        put("Authorization", "Bearer $token")
                    }
                }
            )
        }
    }
}
