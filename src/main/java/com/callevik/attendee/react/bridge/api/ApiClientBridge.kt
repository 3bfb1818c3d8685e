/*
 * Exposes ApiClient to JavaScript. Each network call is launched in a coroutine so the blocking
 * request runs off the calling thread, and results reach JavaScript only through the Promise.
 */
package com.callevik.attendee.react.bridge.api

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ApiClientBridge(
    reactContext: ReactApplicationContext,
    private val api: ApiClient
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Adding Dispatchers.IO to MainScope keeps its SupervisorJob but runs launched blocks on the
     * IO pool, where the blocking execute calls in ApiClient run.
     */
    private val scope = MainScope() + Dispatchers.IO

    override fun getName() = "HTTPClientBridge"

    @ReactMethod fun post(url: String, body: ReadableMap, promise: Promise) {
        scope.launch {
            api.post(url, body, promise)
        }
    }

    @ReactMethod fun delete(url: String, body: String, promise: Promise) {
        scope.launch {
            api.delete(url, body, promise)
        }
    }

    @ReactMethod fun get(url: String, parameters: ReadableMap, promise: Promise) {
        scope.launch {
            api.get(url, parameters, promise)
        }
    }

    /**
     * No network call is made here, so it resolves directly on the calling thread without a
     * coroutine.
     */
    @ReactMethod fun getUserAgent(promise: Promise) = api.getUserAgent(promise)
}
