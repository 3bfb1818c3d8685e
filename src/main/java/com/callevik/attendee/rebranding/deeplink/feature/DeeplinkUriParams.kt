package com.callevik.attendee.rebranding.deeplink.feature

import android.net.Uri

private val UUID_REGEX = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

/**
 * The id at the end of the link's second path segment: "/e/summer-party-123" gives "123" (the
 * part after the last [delimiter]), "/o/456" gives "456". Null when there is no second segment or
 * the id part is empty.
 */
fun Uri.getIdParam(delimiter: Char): String? =
    pathSegments.getOrNull(1)
        ?.substringAfterLast(delimiter)
        ?.takeIf { it.isNotBlank() }

/**
 * The first UUID in the link's path after its first segment, e.g. "/it-lists/slug-<uuid>" gives
 * the uuid; null when there is none.
 */
fun Uri.getUUID(): String? =
    pathSegments.drop(1)
        .firstNotNullOfOrNull { UUID_REGEX.find(it)?.value }
