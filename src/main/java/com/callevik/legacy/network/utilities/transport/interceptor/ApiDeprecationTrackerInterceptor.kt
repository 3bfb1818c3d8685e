package com.callevik.legacy.network.utilities.transport.interceptor

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Watches the API's answers for the `Deprecation` and `Sunset` headers and logs each endpoint
 * that carries them once, so calls to endpoints on their way out get noticed.
 */
class ApiDeprecationTrackerInterceptor : Interceptor {
    private val reported = mutableSetOf<String>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val deprecation = response.header(DEPRECATION)
        val sunset = response.header(SUNSET)
        if (deprecation != null || sunset != null) {
            val request = response.request
            val endpoint = request.method + " " + request.url.encodedPath
            if (synchronized(reported) { reported.add(endpoint) }) {
                Log.w(TAG, "Deprecated API endpoint $endpoint (deprecation: $deprecation, sunset: $sunset)")
            }
        }
        return response
    }

    private companion object {
        const val TAG = "ApiDeprecation"
        const val DEPRECATION = "Deprecation"
        const val SUNSET = "Sunset"
    }
}
