/*
 * Describes the endpoints, timeout, cache size and TLS setup from which NetworkModule builds its
 * Retrofit and OkHttp clients.
 */
package com.callevik.android.network.config

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import kotlin.Pair

import okhttp3.ConnectionSpec

interface NetworkConfig {
    val apiBaseUrl: String
    val webUrl: String
    val timeoutInSeconds: Long
    val cacheSizeInBytes: Long
    val connectionSpecs: List<ConnectionSpec>
    val sslSocketConfig: Pair<SSLSocketFactory, X509TrustManager>
}
