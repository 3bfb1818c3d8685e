@file:JvmName("IncludingSharingUserIdKt")

package com.callevik.android.integrations.heap

import java.net.URI

/**
 * This extension methods returns whether the [String] (that is... url) contains the sg param or
 * not, indicating whether the link is generated with the sharingUserId hashed param or not.
 */
internal fun String.includesSharingUserIdParam(): Boolean {
    // Any malformed URL yields false rather than an exception.
    return try {
        val query = URI.create(this).query

        // Only the key is compared, so "sg" with an empty or missing value still counts.
        query?.split("&")?.any { param -> param.substringBefore("=") == "sg" } ?: false
    } catch (e: Exception) {
        false
    }
}
