/*
 * Forwards each call to the static Heap SDK, keeping only the Context that starting the recording
 * needs. init must run before the other calls, which HeapAnalytics ensures at construction. Both
 * addSessionProperty overloads write Heap user properties, while addEventProperty and
 * removeEventProperty manage event properties.
 */
package com.callevik.android.integrations.heap

import android.content.Context
import com.callevik.platform.domain.model.HeapWebView
import io.heap.core.Heap
import io.heap.core.HeapJsSettings

/**
 * Wrapper around the Heap SDK
 */
class HeapWrapper(private val context: Context) {
    fun init(
        environmentId: String
    ) {
        Heap.startRecording(context, environmentId)
    }

    fun identify(
        id: String?
    ) {
        // A non-null id identifies the user; a null id calls resetIdentity instead.
        id?.let { Heap.identify(id) } ?: Heap.resetIdentity()
    }

    fun track(event: String, properties: Map<String, String>) {
        Heap.track(event, properties)
    }

    fun addSessionProperty(key: String, value: String) =
        Heap.addUserProperties(mapOf(key to value))

    fun addSessionProperty(properties: Map<String, String>) = Heap.addUserProperties(properties)

    fun addEventProperty(key: String, value: String) =
        Heap.addEventProperties(mapOf(key to value))

    fun removeEventProperty(key: String) = Heap.removeEventProperty(key)

    val heapSessionId: String
        get() = Heap.getSessionId()

    val heapUserId: String
        get() = Heap.getUserId()

    fun attachWebView(heapWebView: HeapWebView) {
        // The webview's own origins are passed through, and the JS settings take its domain with
        // "/" as the path.
        Heap.attachWebView(
            heapWebView.webView,
            heapWebView.origins,
            HeapJsSettings(heapWebView.domainHeapJsSettings, "/", true)
        )
    }
}
