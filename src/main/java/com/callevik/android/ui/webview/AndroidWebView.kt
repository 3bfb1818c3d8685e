/*
 * Shows an HTML string inside a Compose layout through a platform WebView with JavaScript turned
 * on, optionally painting a fixed background colour first.
 */
package com.callevik.android.ui.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
@Suppress("DEPRECATION")
fun WebViewWithData(
    modifier: Modifier,
    content: String,
    isRebrandingEnabled: Boolean = false,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                this.webViewClient = WebViewClient()
                this.settings.javaScriptEnabled = true

                if (isRebrandingEnabled) {
                    setBackgroundColor(Color.parseColor("#F5F5F0"))
                }

                // Base64 encoding lets loadData accept markup containing characters such as '#' or
                // '%' without URL escaping; the factory runs only when the view is created, so a
                // later change to content does not reload the page.
                val data = Base64.encodeToString(
                    content.toByteArray(),
                    Base64.NO_PADDING,
                )

                loadData(data, "text/html", "base64")
            }
        },
        modifier = modifier,
    )
}
