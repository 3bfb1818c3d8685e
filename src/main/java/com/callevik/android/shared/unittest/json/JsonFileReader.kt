/*
 * Reads a test resource under api-responses/ as a UTF-8 string; a null class loader or a missing
 * resource yields null instead of throwing.
 */
package com.callevik.android.shared.unittest.json

import java.io.InputStream
import java.nio.charset.StandardCharsets

import okio.BufferedSource
import okio.Okio

fun getJsonStringFromFile(fileName: String, classLoader: ClassLoader?): String? {
    val stream: InputStream? = classLoader?.getResourceAsStream("api-responses/$fileName")

    val source: BufferedSource? = stream?.let { Okio.source(it) }?.let { Okio.buffer(it) }

    return source?.readString(StandardCharsets.UTF_8)
}
