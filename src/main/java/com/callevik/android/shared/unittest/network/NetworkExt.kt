/*
 * Test helpers for Retrofit APIs backed by MockWebServer. One runs an action against a fresh
 * server and a service of type T built on it; the other queues a canned response read from a
 * classpath resource.
 */
package com.callevik.android.shared.unittest.network

import java.nio.charset.StandardCharsets

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import okio.BufferedSource
import okio.Okio

inline fun <reified T : Any> mockWebServerApi(action: (MockWebServer, T) -> Unit) {
    val mockWebServer = MockWebServer()

    val retrofit = retrofit(mockWebServer.url("/"))

    // The service's base URL is the server root, so calls made inside action reach the responses
    // queued on mockWebServer.
    action(mockWebServer, retrofit.create(T::class.java))

    // Shutdown runs only if action returns normally.
    mockWebServer.shutdown()
}

fun MockWebServer.enqueueResponse(
    resourcePath: String = "api-responses",
    fileName: String,
    code: Int
) {
    // With the default resourcePath, fileName "user.json" is looked up as
    // "api-responses/user.json".
    val source: BufferedSource? = javaClass.classLoader
        ?.getResourceAsStream("$resourcePath/$fileName")
        ?.let { Okio.buffer(Okio.source(it)) }
    // A missing resource enqueues nothing
    if (source != null) {
        val mockResponse = MockResponse().setResponseCode(code)
        enqueue(mockResponse.setBody(source.readString(StandardCharsets.UTF_8)))
    }
}
