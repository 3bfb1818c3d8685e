/*
 * Sets every request's User-Agent header to HttpConnectionUtility.userAgent before passing it down
 * the OkHttp chain.
 */
package com.callevik.legacy.network.utilities.transport.interceptor

import com.callevik.legacy.network.utilities.transport.HttpConnectionUtility
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Used to attach the user agent to the OkHttp client.
 */
class UserAgentInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any User-Agent set earlier, so the request carries only this value.
        builder.header("User-Agent", HttpConnectionUtility.userAgent)
        return chain.proceed(builder.build())
    }
}
