// Stand-in for io.heap.core.Heap of Heap's Android core SDK (io.heap.core:heap-android-core),
// which no registry here serves. It keeps the recording state in memory: no data leaves the app.
package io.heap.core

import android.content.Context
import android.webkit.WebView
import java.util.UUID

object Heap {
    private var environmentId: String? = null
    private var identity: String? = null
    private var anonymousId: String = UUID.randomUUID().toString()
    private var sessionId: String = UUID.randomUUID().toString()
    private val userProperties = mutableMapOf<String, String>()
    private val eventProperties = mutableMapOf<String, String>()

    /** Events tracked since start, with their properties (the stand-in's record). */
    val trackedEvents = mutableListOf<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun startRecording(context: Context, environmentId: String) {
        this.environmentId = environmentId
        sessionId = UUID.randomUUID().toString()
    }

    @JvmStatic
    fun identify(identity: String) {
        this.identity = identity
    }

    @JvmStatic
    fun resetIdentity() {
        identity = null
        anonymousId = UUID.randomUUID().toString()
        userProperties.clear()
    }

    @JvmStatic
    fun track(event: String, properties: Map<String, Any?>? = null) {
        if (environmentId == null) return
        trackedEvents += event to (eventProperties + properties.orEmpty())
    }

    @JvmStatic
    fun addUserProperties(properties: Map<String, Any?>) {
        properties.forEach { (key, value) -> userProperties[key] = value.toString() }
    }

    @JvmStatic
    fun addEventProperties(properties: Map<String, Any?>) {
        properties.forEach { (key, value) -> eventProperties[key] = value.toString() }
    }

    @JvmStatic
    fun removeEventProperty(name: String) {
        eventProperties.remove(name)
    }

    /**
     * Always an id here; Heap's SDK gives null while not recording.
     */
    @JvmStatic
    fun getUserId(): String = identity ?: anonymousId

    @JvmStatic
    fun getSessionId(): String = sessionId

    /**
     * Empty body: the page gets no bridge, unlike Heap's SDK, which joins its heap.js data to the
     * app's session.
     */
    @JvmStatic
    fun attachWebView(webView: WebView, origins: Set<String>, settings: HeapJsSettings) {
    }
}
