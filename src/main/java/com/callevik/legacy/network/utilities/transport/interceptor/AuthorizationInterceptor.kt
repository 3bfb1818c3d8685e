/*
 * Adds an Authorization header from HttpClientFactory.getOauthToken to each request that lacks
 * one, then sends the rebuilt request down the OkHttp chain.
 */
package com.callevik.legacy.network.utilities.transport.interceptor

import android.content.Context
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The check keeps an Authorization header the caller already set, because addHeader would
        // append a second value.
        if (chain.request().header("Authorization") == null) {
            builder.addHeader("Authorization", HttpClientFactory.getOauthToken(context)).build()
        }
        return chain.proceed(builder.build())
    }
}
