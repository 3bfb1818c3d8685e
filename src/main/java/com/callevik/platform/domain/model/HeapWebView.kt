/*
 * Web view plus Heap origins and domain settings, both empty until filled.
 */
package com.callevik.platform.domain.model

import android.webkit.WebView

data class HeapWebView(
    val webView: WebView,
    var origins: Set<String> = emptySet(),
    var domainHeapJsSettings: String = "",
)
