package com.callevik.android.network.logging

import okhttp3.HttpUrl

private val ID_MATCHER = "\\d+".toRegex()
/**
 * This runs before ID_MATCHER so mixed tokens like "abc123" become a single "*" instead of keeping
 * their letters.
 */
private val ID2_MATCHER = "([0-9]+[a-zA-Z-_]|[a-zA-Z-_]+[0-9])[a-zA-Z0-9-_]*".toRegex()

fun HttpUrl.scrubForLogging(): String {
    val path = pathSegments.joinToString("/", "/")
    val preProcessed = ID2_MATCHER.replace(path, "*")
    return ID_MATCHER.replace(preProcessed, "*")
}
