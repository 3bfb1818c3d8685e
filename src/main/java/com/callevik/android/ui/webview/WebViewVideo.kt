/*
 * Hosts a WebView in Compose. It loads the address once when the view is created, and again only
 * when url differs from the page's current address, so recomposing with the same url does not
 * reload the page. Its size comes from the modifier chain: full width, with a height of nine
 * sixteenths of that width.
 */
package com.callevik.android.ui.webview

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A video page (an embedded player's address) shown full width at 16:9 in a WebView that runs its
 * scripts and plays inline.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewVideo(url: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Setting a WebViewClient makes links load inside this view instead of being
                // handed to another app.
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = true
                loadUrl(url)
            }
        },
        update = { webView -> if (webView.url != url) webView.loadUrl(url) },
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
    )
}
