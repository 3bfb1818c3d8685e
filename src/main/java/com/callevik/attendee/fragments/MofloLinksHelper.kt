/*
 * Decides which URLs a WebView should not load itself, judged against the host of the starting
 * page. shouldOverrideUrlLoading returns true for mailto links, for http(s) links to other hosts
 * except PayPal, and for order confirmation pages on the starting host. It returns false for other
 * pages on that host, for PayPal and for every other scheme. The remaining checks match substrings
 * of the host or path.
 */
package com.callevik.attendee.fragments

import android.net.Uri

class MofloLinksHelper(startUrl: String?) {

    private val host: String

    init {
        // Throws when the start URL yields no host.
        host = Uri.parse(startUrl).host!!
    }

    fun shouldOverrideUrlLoading(url: String?): Boolean {
        val uri = Uri.parse(url)
        if (isMailtoScheme(uri)) {
            return true
        }
        if (SCHEME_HTTP == uri.scheme || SCHEME_HTTPS == uri.scheme) {
            return when {
                isSameCallevikHostAsStartingUrl(uri) ->
                    isCallevikOrderConfirmationLink(uri)
                isPaypalLink(uri) -> false
                else -> true
            }
        }
        return false
    }

    fun isSameCallevikHostAsStartingUrl(uri: Uri): Boolean {
        return if (uri.host == null) {
            false
        } else uri.host == host
    }

    fun isCallevikEventLink(uri: Uri): Boolean {
        return if (isSameCallevikHostAsStartingUrl(uri) &&
            (uri.path != null && uri.path!!.contains(PATH_SEGMENT_E) ||
            uri.path != null && uri.path!!.contains(PATH_SEGMENT_EVENT))
        ) {
            true
        } else false
    }

    fun isCallevikOrderConfirmationLink(uri: Uri): Boolean {
        return if (isSameCallevikHostAsStartingUrl(uri) &&
            (uri.path != null && uri.path!!.contains(PATH_SEGMENT_ORDER_CONFIRMATION))
        ) {
            true
        } else false
    }

    fun isPaypalLink(uri: Uri): Boolean {
        // A substring match, so any host containing paypal.com counts, including subdomains.
        return if (uri.host != null && uri.host!!.contains(HOST_PART_PAYPAL)) {
            true
        } else false
    }

    fun isMailtoScheme(uri: Uri): Boolean {
        return SCHEME_MAILTO == uri.scheme
    }

    companion object {

        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"
        private const val SCHEME_MAILTO = "mailto"
        private const val HOST_PART_PAYPAL = "paypal.com"
        private const val PATH_SEGMENT_EVENT = "/event/"
        private const val PATH_SEGMENT_ORDER_CONFIRMATION = "/orderconfirmation/"
        private const val PATH_SEGMENT_E = "/e/"
    }
}
