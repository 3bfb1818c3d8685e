package com.callevik.integrations.checkout

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.callevik.auth.Authentication
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.network.utilities.transport.isCallevikSecureUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The web view of the checkout, the redirections and the digital content pages: the app's user
 * agent suffix, JavaScript and DOM storage on, the page's messages to [setWebInterface]'s receiver
 * (window.android), and the signed-in user's bearer token on loads of secure Callevik URLs.
 */
@AndroidEntryPoint(WebView::class)
class CheckoutWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_CheckoutWebView(context, attrs) {

    @Inject
    lateinit var authentication: Authentication

    init {
        val info = context.applicationContext.getPhoneInfo()
        settings.run {
            userAgentString = userAgentString + " Mobile Callevik/Attendee/" + info.appVersion
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    fun setWebInterface(receiver: PostMessageReceiver) {
        addJavascriptInterface(receiver, JAVASCRIPT_INTERFACE_NAME)
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url, getAuthHeader(url))
    }

    private fun getAuthHeader(url: String): Map<String, String> =
        if (!url.isCallevikSecureUrl(context)) {
            emptyMap()
        } else {
            authentication.onLogged(
                onUnlogged = { emptyMap() },
                onLogged = { token: String -> mapOf("Authorization" to "Bearer $token") },
            )
        }

    companion object {
        const val JAVASCRIPT_INTERFACE_NAME = "android"
    }
}
