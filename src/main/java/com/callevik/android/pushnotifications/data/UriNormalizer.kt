/*
 * Rewrites a URI string into the form stored on a notification Message.
 */
package com.callevik.android.pushnotifications.data

interface UriNormalizer {
    fun normalize(uri: String): String
}
