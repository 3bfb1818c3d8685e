/*
 * Assembles the HTTP stack: NetworkConfig and one shared disk Cache feed two OkHttp clients, and
 * the main client plus the Moshi converter and two call adapter factories build the Retrofit
 * instance for apiBaseUrl. The main client carries the "common" interceptors followed by the
 * "audience" ones and does not follow redirects. The "external" client carries only the user-agent
 * and audience interceptors. A CookieJar backed by the WebView CookieManager is also provided.
 */
package com.callevik.android.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import android.content.Context
import android.webkit.CookieManager

import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.NetworkConfig
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.android.network.wrapper.DefaultCallAdapterFactory
import com.callevik.android.network.wrapper.LoggingCallWrapper
import com.squareup.moshi.Moshi

import java.util.concurrent.TimeUnit.SECONDS

import okhttp3.Cache
import okhttp3.CookieJar
import com.callevik.android.network.cookies.CookieJarImpl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * CookieManager.getInstance() returns the process-wide WebView cookie store, so cookies
     * written through the jar are visible to WebViews and the reverse.
     */
    @Provides
    fun providesCookieManager(): CookieManager = CookieManager.getInstance()

    @Provides
    fun providesCookieJar(cookieManager: CookieManager): CookieJar = CookieJarImpl(cookieManager)

    @Provides
    fun provideApiCallProcessor(
        moshi: Moshi
    ) = ApiCallProcessor(moshi)

    @Provides
    fun provideEitherCallAdapterFactory(
        moshi: Moshi,
        logger: NetworkLogger,
    ): EitherCallFactory = EitherCallFactory(
        moshi = moshi,
        networkLogger = logger
    )

    @Provides
    internal fun provideDefaultCallAdapterFactory(
        loggingCallWrapper: LoggingCallWrapper
    ): DefaultCallAdapterFactory = DefaultCallAdapterFactory(loggingCallWrapper)

    /**
     * Retrofit asks call adapter factories in the order they were added, so EitherCallFactory is
     * tried first for every service method and DefaultCallAdapterFactory only handles return types
     * it declines; swapping the two lines changes which adapter wraps calls. Retrofit throws at
     * build time if apiBaseUrl is not a valid URL ending in '/'.
     */
    @Provides
    @Singleton
    internal fun provideRetrofit(
        networkConfig: NetworkConfig,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        defaultCallAdapterFactory: DefaultCallAdapterFactory,
        eitherCallFactory: EitherCallFactory,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(networkConfig.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(eitherCallFactory)
            .addCallAdapterFactory(defaultCallAdapterFactory)
            .build()

    /**
     * One cache in the app cache directory, capped at cacheSizeInBytes and shared by both clients;
     * it has to stay a singleton because OkHttp does not allow two Cache objects over the same
     * directory at once.
     */
    @Provides
    @Singleton
    fun provideCache(
        @ApplicationContext context: Context,
        networkConfig: NetworkConfig
    ): Cache {
        return Cache(context.cacheDir, networkConfig.cacheSizeInBytes)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        networkConfig: NetworkConfig,
        cache: Cache,
        @Named("common") commonInterceptors: ArrayList<@JvmSuppressWildcards Interceptor>,
        @Named("audience") audienceSpecificInterceptors: ArrayList<@JvmSuppressWildcards Interceptor>,
    ): OkHttpClient {
        // The one value bounds connect, read and write separately; a value of 30 gives each phase
        // up to 30 seconds, not 30 seconds in total.
        val timeoutInSeconds = networkConfig.timeoutInSeconds
        val (sslFactory, trustManager) = networkConfig.sslSocketConfig
        // With redirects disabled, a 3xx from the API reaches interceptors and callers as an
        // ordinary response instead of being followed.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeoutInSeconds, SECONDS)
            .readTimeout(timeoutInSeconds, SECONDS)
            .writeTimeout(timeoutInSeconds, SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .cache(cache)
            .sslSocketFactory(
                sslFactory,
                trustManager,
            )
            .connectionSpecs(networkConfig.connectionSpecs)

        (commonInterceptors + audienceSpecificInterceptors).forEach(okHttpClientBuilder::addInterceptor)

        // Interceptors were added as common then audience, and OkHttp runs application
        // interceptors in that order on the request and in reverse order on the response.
        return okHttpClientBuilder.build()
    }

    /**
     * Shares the cache, timeouts and TLS setup with the API client but leaves out the
     * authorization and other common interceptors.
     */
    @Provides
    @Singleton
    @Named("external")
    fun provideExternalOkHttpClient(
        networkConfig: NetworkConfig,
        cache: Cache,
        @Named("userAgent") userAgentInterceptor: Interceptor,
        @Named("audience") audienceSpecificInterceptors: ArrayList<@JvmSuppressWildcards Interceptor>,
    ): OkHttpClient {
        val timeoutInSeconds = networkConfig.timeoutInSeconds
        val (sslFactory, trustManager) = networkConfig.sslSocketConfig
        // followRedirects is not called, so OkHttp's default of following redirects applies, and
        // followSslRedirects(true) also allows switches between HTTPS and HTTP.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeoutInSeconds, SECONDS)
            .readTimeout(timeoutInSeconds, SECONDS)
            .writeTimeout(timeoutInSeconds, SECONDS)
            .followSslRedirects(true)
            .cache(cache)
            .sslSocketFactory(
                sslFactory,
                trustManager,
            )
            .connectionSpecs(networkConfig.connectionSpecs)

        // The user-agent interceptor runs ahead of any audience interceptors.
        val interceptors = listOf(userAgentInterceptor)

        (interceptors + audienceSpecificInterceptors).forEach(okHttpClientBuilder::addInterceptor)

        return okHttpClientBuilder.build()
    }

    /**
     * List order is execution order on the main client: authorization runs first on the way out,
     * and datadog is innermost, so it sees the request after all the others have changed it. The
     * same userAgent binding is also injected into the external client.
     */
    @Provides
    @Named("common")
    fun provideCommonInterceptors(
        @Named("authorization") authorizationInterceptor: Interceptor,
        @Named("userAgent") userAgentInterceptor: Interceptor,
        @Named("omitEventDescription") omitEventDescriptionInterceptor: Interceptor,
        @Named("apiDeprecationTracker") apiDeprecationTrackerInterceptor: Interceptor,
        @Named("emptyBody") emptyBodyInterceptor: Interceptor,
        @Named("unauthorizedAccess") unauthorizedAccessInterceptor: Interceptor,
        @Named("datadog") datadogInterceptor: Interceptor,
    ): ArrayList<Interceptor> {
        return arrayListOf(
            authorizationInterceptor,
            userAgentInterceptor,
            omitEventDescriptionInterceptor,
            apiDeprecationTrackerInterceptor,
            emptyBodyInterceptor,
            unauthorizedAccessInterceptor,
            datadogInterceptor,
        )
    }

}
