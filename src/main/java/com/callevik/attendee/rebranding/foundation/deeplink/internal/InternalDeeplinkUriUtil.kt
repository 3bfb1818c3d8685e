/*
 * Rewrites incoming deeplinks into one internal form under the "com-callevik-attendee-react"
 * scheme and "callevik" authority. The route comes from the path argument or the link's authority,
 * and the original query is kept. Each path segment is appended to that route until one containing
 * a digit is reached. That segment becomes an "id" query parameter, and any segments after it are
 * dropped.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.internal

import android.net.Uri

private val DEEPLINK_SCHEMES = setOf("com-callevik-attendee", "com-callevik-attendee-react")

fun Uri.Builder.addInternalScheme(): Uri.Builder = scheme("com-callevik-attendee-react")

fun Uri.Builder.addInternalAuthority(): Uri.Builder = authority("callevik")

@Throws(MapToInternalUriException::class)
fun Uri.mapToInternalUri(path: String? = authority): Uri {
    // Opaque forms like "com-callevik-attendee:event" have no authority and are reparsed first
    // so the route becomes the authority.
    val uri = if (authority == null) normalizeDeeplinkUri(this) else this
    // Without an explicit path, the normalized authority is used. If neither exists, for example
    // an opaque link with an unlisted scheme, the call throws.
    val usedPath = (path ?: uri.authority)
        ?: throw (MapToInternalUriException(this))
    val newPath = StringBuilder(usedPath)
    val uriBuilder = Uri.Builder()
        .addInternalScheme()
        .addInternalAuthority()
    uriBuilder.encodedQuery(uri.encodedQuery)
    uri.pathSegments.forEach { segment ->
        if (uri.authority != null && !segment.none { it.isDigit() }) {
            uriBuilder.appendQueryParameter("id", segment)
            uriBuilder.encodedPath(newPath.toString())
            return uriBuilder.build()
        }

        newPath.append("/$segment")
    }
    uriBuilder.encodedPath(newPath.toString())
    return uriBuilder.build()
}

/** The same mapping for callers that pass the link as an argument (MainActivity). */
@Throws(MapToInternalUriException::class)
fun mapToInternalUri(uri: Uri): Uri = uri.mapToInternalUri()

private fun normalizeDeeplinkUri(uri: Uri): Uri {
    if (uri.scheme !in DEEPLINK_SCHEMES || uri.authority != null) {
        return uri
    }

    val rawPath = uri.path?.takeIf { it.isNotEmpty() }
        ?: uri.schemeSpecificPart?.takeIf { it.isNotEmpty() }
        ?: return uri

    val normalizedPath = rawPath.trimStart('/')
    return Uri.parse("${uri.scheme}://$normalizedPath")
}

fun InternalRoute.mapToInternalUri(): String = "com-callevik-attendee-react://$route"
