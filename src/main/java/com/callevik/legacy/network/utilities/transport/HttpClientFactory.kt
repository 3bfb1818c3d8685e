/*
 * Builds OkHttp clients for two kinds of traffic: external URLs, which get caller-supplied headers
 * and may follow redirects, and the app's own API, which gets authorization, description omission,
 * deprecation tracking and, for the organizer app type, Datadog tracing, and never follows
 * redirects. Both builders read timeouts, cache size and the logging switch from
 * CallevikNetwork.instance.tweaks, so that object must be ready before any client is built. All
 * clients share one disk cache in the app cache directory and the same TLS 1.2 socket setup,
 * system trust store and cipher list. The API client is kept as a lazily created singleton; the
 * other two builder methods make a fresh client on every call.
 */
package com.callevik.legacy.network.utilities.transport

import android.content.Context
import com.datadog.android.okhttp.DatadogInterceptor
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.network.R
import com.callevik.legacy.network.utilities.settings.CallevikNetwork
import com.callevik.legacy.network.utilities.settings.getApiHost
import com.callevik.legacy.network.utilities.transport.interceptor.ApiDeprecationTrackerInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.AuthorizationInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.CustomHeadersInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.OmitEventDescriptionInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.UserAgentInterceptor
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory {
    companion object {
        /**
         * Singleton handed out by getCallevikApiHttpClient; null until its first call, and nothing
         * in this class resets it.
         */
        private var retrofitOkHttpClient: OkHttpClient? = null
        /**
         * One Cache shared by every client built here, so two Cache objects never point at the
         * same directory at the same time.
         */
        private var sharedCache: Cache? = null

        @Synchronized
        private fun getSharedCache(context: Context, cacheSize: Long): Cache {
            // The size only matters on the first call; once the cache exists later sizes are
            // ignored, so a first call with 10 MB and a later one with 20 MB both get the 10 MB
            // cache.
            return sharedCache ?: Cache(context.cacheDir, cacheSize).also { sharedCache = it }
        }

        @Synchronized
        fun getExternalOkHttpClient(context: Context, headers: Map<String, String> = emptyMap(), followRedirections: Boolean = true):
                OkHttpClient {
            val cacheSize = CallevikNetwork.instance.tweaks.cacheSize
            val timeoutInSeconds = CallevikNetwork.instance.tweaks.timeoutInSeconds.toLong()
            // Interceptors run in the order added (user agent, custom headers, then the optional
            // logger), so the logger sees headers from both. OkHttp only consults
            // followSslRedirects when followRedirects is on, so with the flag false no redirect is
            // followed at all.
            val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .followRedirects(followRedirections)
                .followSslRedirects(true)
                .addInterceptor(UserAgentInterceptor())
                .addInterceptor(CustomHeadersInterceptor(headers))

            httpClientBuilder.cache(getSharedCache(context, cacheSize.toLong()))

            // BODY level writes every header and the full body of each request and response to the
            // log.
            if (CallevikNetwork.instance.tweaks.isHttpLoggingEnabled) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                httpClientBuilder.addInterceptor(loggingInterceptor)
            }

            // sslSocketConfig is a getter, so each client gets a newly built SSLContext and trust
            // manager rather than a cached one.
            val (sslSocketFactory, trustManager) = sslSocketConfig
            httpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
            httpClientBuilder.connectionSpecs(connectionSpecs)
            return httpClientBuilder.build()
        }

        /**
         * Returns a Bearer header value; when storage holds an empty token the anonymous token
         * string resource is used instead, so a stored "abc" gives "Bearer abc".
         */
        fun getOauthToken(context: Context): String {
            val credentialsDB = CredentialsStorageImpl(context)
            var oauthToken = credentialsDB.token

            if (oauthToken.isEmpty()) {
                oauthToken = context.getString(R.string.anonymous_oauth_token)
            }
            return "Bearer $oauthToken"
        }

        @Synchronized
        fun getCallevikApiHttpClient(context: Context): OkHttpClient {
            // The singleton is built with omitDescription left at its default of true; a caller
            // that needs descriptions must call newCallevikApiHttpClient directly.
            if (retrofitOkHttpClient == null) {
                retrofitOkHttpClient = newCallevikApiHttpClient(context)
            }
            return retrofitOkHttpClient!!
        }

        @Synchronized
        fun newCallevikApiHttpClient(
            context: Context,
            omitDescription: Boolean = true
        ): OkHttpClient {

            val cacheSize = CallevikNetwork.instance.tweaks.cacheSize
            val timeoutInSeconds = CallevikNetwork.instance.tweaks.timeoutInSeconds.toLong()
            // Both redirect kinds are off, so 3xx responses from the API reach the caller
            // unchanged. Interceptor order is authorization, user agent, description omission,
            // deprecation tracking, then optional tracing and logging.
            val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(AuthorizationInterceptor(context))
                .addInterceptor(UserAgentInterceptor())
                .addInterceptor(OmitEventDescriptionInterceptor(omitDescription))
                .addInterceptor(ApiDeprecationTrackerInterceptor())

            httpClientBuilder.cache(getSharedCache(context, cacheSize.toLong()))

            // The Datadog interceptor traces only requests to hosts in tracedHosts, here the
            // single API host.
            if (getApplicationType(context) == ApplicationType.ORGANIZER) {
                val tracedHosts = listOf(context.getApiHost())
                httpClientBuilder.addInterceptor(DatadogInterceptor.Builder(tracedHosts).build())
            }

            if (CallevikNetwork.instance.tweaks.isHttpLoggingEnabled) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                httpClientBuilder.addInterceptor(loggingInterceptor)
            }

            val (sslSocketFactory, trustManager) = sslSocketConfig
            httpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
            httpClientBuilder.connectionSpecs(connectionSpecs)
            return httpClientBuilder.build()
        }

        /**
         * Wraps the socket factory of a TLSv1.2 SSLContext backed by the platform default trust
         * manager and returns that same trust manager with it, as OkHttp needs the pair to match.
         * Checked setup exceptions are rethrown as RuntimeException, so a failure surfaces from
         * client construction.
         */
        val sslSocketConfig: Pair<Tls12SocketFactory, X509TrustManager>
            get() = try {
                val trustManager = x509TrustManager
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                Pair(Tls12SocketFactory(sslContext.socketFactory), trustManager)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: KeyStoreException) {
                throw RuntimeException(e)
            } catch (e: KeyManagementException) {
                throw RuntimeException(e)
            } catch (e: IOException) {
                throw RuntimeException(e)
            } catch (e: CertificateException) {
                throw RuntimeException(e)
            }

        /**
         * Only TLS 1.2 with these three AES-128-GCM suites is offered, so a server supporting none
         * of them fails the handshake; with no CLEARTEXT spec listed, plain http URLs are refused
         * by these clients.
         */
        val connectionSpecs: List<ConnectionSpec>
            get() = listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2)
                            .cipherSuites(
                                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
                            ).build()
            )

        private val x509TrustManager: X509TrustManager
            get() = getTrustManager(defaultTrustManager)

        /**
         * Returns the first X509TrustManager in the array and throws when none is present.
         */
        private fun getTrustManager(trustManagers: Array<TrustManager>): X509TrustManager {
            trustManagers.forEach {
                if (it is X509TrustManager) {
                    return it
                }
            }
            throw RuntimeException("No trust manager")
        }

        private val defaultTrustManager: Array<TrustManager>
            get() {
                val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                // A null KeyStore makes the factory load the system's default CA certificates.
                trustManagerFactory!!.init(null as KeyStore?)
                return trustManagerFactory.trustManagers
            }
    }
}
