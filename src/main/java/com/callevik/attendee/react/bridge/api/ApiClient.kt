/*
 * Runs blocking HTTP requests against the configured API base URL and settles a React Native
 * Promise with the outcome. Each of get, post and delete builds an OkHttp request, wraps execute
 * in runCatching and hands the Result to parse. Parse rejects on a transport failure, resolves a
 * successful JSON body as a React map or array, and rejects an HTTP error with its status code and
 * message.
 */
package com.callevik.attendee.react.bridge.api

import android.net.Uri
import com.callevik.android.network.config.NetworkConfig
import com.callevik.android.network.ext.HttpErrorDto
import com.callevik.attendee.react.bridge.di.ReactNative
import com.callevik.legacy.network.utilities.transport.HttpConnectionUtility
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class ApiClient @Inject constructor(
    @ReactNative private val client: OkHttpClient,
    private val moshi: Moshi,
    private val networkConfig: NetworkConfig
) {

    /**
     * Query parameters from the map are appended to url before the base URL is prefixed.
     */
    fun get(url: String, parameters: ReadableMap, promise: Promise) {
        val response = runCatching {
            client.newCall(
                Request.Builder()
                    .get()
                    .url(networkConfig.apiBaseUrl + generateUrlWithParams(url, parameters))
                    .build()
            ).execute()
        }
        parse(response, promise)
    }

    fun post(url: String, body: ReadableMap, promise: Promise) {
        val response = runCatching {
            // The map is serialized through toJsonObject and sent as an application/json body. A
            // failure while building the request is also caught by runCatching and ends as a
            // rejection.
            val request = Request.Builder()
                .url(networkConfig.apiBaseUrl + url)
                .post(body.toJsonObject().toString().toRequestBody("application/json".toMediaType()))
                .build()

            client.newCall(request).execute()
        }

        parse(response, promise)
    }

    /**
     * Unlike post, the body arrives already as a string and is sent unchanged with a JSON content
     * type.
     */
    fun delete(url: String, body: String, promise: Promise) {
        val response = runCatching {
            client.newCall(
                Request.Builder()
                    .url(networkConfig.apiBaseUrl + url)
                    .delete(body.toRequestBody("application/json".toMediaType()))
                    .build()
            ).execute()
        }

        parse(response, promise)
    }

    fun getUserAgent(promise: Promise) {
        promise.resolve(HttpConnectionUtility.userAgent)
    }

    /**
     * A failure from runCatching rejects the promise directly. Otherwise the body is read once per
     * branch, and any exception thrown while reading or parsing it, such as malformed JSON, is
     * rejected with the code "Could not parse response".
     */
    private fun parse(result: Result<Response>, promise: Promise) {
        result.exceptionOrNull()?.let {
            promise.reject(it)
        } ?: result.getOrThrow().run {
            try {
                if (isSuccessful) {
                    // Only a leading '{' selects an object; any other text is parsed as an array.
                    // A blank body resolves with an empty map.
                    val map = (body?.string()?.takeIf { it.isNotBlank() }?.let {
                        if (it.first() == '{') {
                            JSONObject(it).toReactMap()
                        } else {
                            JSONArray(it).toReactArray()
                        }
                    } ?: Arguments.createMap())
                    promise.resolve(map)
                } else {
                    // The error body is first decoded as HttpErrorDto. Only when the body is null
                    // or decodes to null do the response's own status code and message fill the
                    // error.
                    val error = body?.string()
                        ?.let { moshi.adapter(HttpErrorDto::class.java).fromJson(it) }
                        ?: HttpErrorDto(
                            statusCode = code,
                            error = message
                        )

                    // The status code becomes the string rejection code, so JavaScript receives
                    // for example "404" with the server's error text.
                    promise.reject(error.statusCode.toString(), error.error)
                }
            } catch (e: Exception) {
                promise.reject("Could not parse response", e)
            }
        }
    }

    /**
     * Each entry becomes a query parameter via toString and is percent-encoded by Uri.Builder; for
     * example, "events" with {page: "2"} gives "events?page=2".
     */
    private fun generateUrlWithParams(baseUrl: String, params: ReadableMap): String {
        val url = Uri.parse(baseUrl).buildUpon()
        params.toHashMap().forEach {
            url.appendQueryParameter(it.key, it.value.toString())
        }
        return url.build().toString()
    }
}
