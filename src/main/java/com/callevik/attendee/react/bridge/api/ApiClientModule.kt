/*
 * Bridges React Native calls into ApiClient: each bridge method starts a coroutine in one shared
 * scope and returns at once, and the Promise travels with the request so ApiClient settles the
 * JavaScript side.
 */
package com.callevik.attendee.react.bridge.api

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Exposes the native [ApiClient] HTTP methods to React Native code.
 * Each request is launched on the IO dispatcher and resolved through the given [Promise].
 */
class ApiClientModule @Inject constructor(
    reactContext: ReactApplicationContext,
    private val api: ApiClient,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * MainScope brings a SupervisorJob, so one failed request does not cancel the others; adding
     * Dispatchers.IO replaces its main-thread dispatcher.
     */
    private val scope: CoroutineScope = MainScope() + Dispatchers.IO

    @ReactMethod
    fun post(url: String, body: String, promise: Promise) {
        scope.launch { api.post(url, body, promise) }
    }

    @ReactMethod
    fun delete(url: String, body: String, promise: Promise) {
        scope.launch { api.delete(url, body, promise) }
    }

    @ReactMethod
    fun put(url: String, body: String, promise: Promise) {
        scope.launch { api.put(url, body, promise) }
    }

    @ReactMethod
    fun get(url: String, promise: Promise) {
        scope.launch { api.get(url, promise) }
    }

    override fun getName(): String {
        // JavaScript looks the module up by this exact string, whose casing differs from the class
        // name.
        return "APIClientModule"
    }
}
