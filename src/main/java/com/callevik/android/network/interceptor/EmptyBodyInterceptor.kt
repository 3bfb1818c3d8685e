package com.callevik.android.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns successful 204 and 205 responses into 200 responses.
 * This interceptor makes sure that non null, empty body is returned so the parsers don't crash with empty data
 */
class EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Only 2xx codes reach past this check, so errors and every other success code pass
        // through untouched.
        if (!response.isSuccessful || response.code !in listOf(204, 205)) {
            return response
        }

        // A body with a known length, zero included, is kept and only the status code is
        // rewritten.
        if ((response.body?.contentLength() ?: -1) >= 0) {
            return response.newBuilder()
                .code(200)
                .build()
        }

        // An unknown length (-1) or a null body is replaced with an empty text body.
        val newBody = "".toResponseBody("text/plain".toMediaType())

        return response.newBuilder()
            .code(200)
            .body(newBody)
            .build()
    }
}
