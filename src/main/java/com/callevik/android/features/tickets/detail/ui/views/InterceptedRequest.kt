package com.callevik.android.features.tickets.detail.ui.views

import android.webkit.WebResourceRequest
import com.callevik.android.language.core.text.capitalize

/** Wraps a request and capitalizes the names of its headers. */
class InterceptedRequest(
    private val delegate: WebResourceRequest,
) : WebResourceRequest by delegate {

    /**
     * Every call builds a fresh map, so edits to it never reach the wrapped request; keys
     * differing only in first-letter case collapse to one entry.
     */
    override fun getRequestHeaders(): MutableMap<String, String> {
        return delegate.requestHeaders
            .mapKeys { (key, _) -> key.capitalize() }
            .toMutableMap()
    }
}
