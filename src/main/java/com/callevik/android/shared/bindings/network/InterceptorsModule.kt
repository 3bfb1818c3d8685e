/*
 * Supplies five OkHttp interceptors, all of type Interceptor, to the app's HTTP clients. Because
 * the type is the same, each has its own @Named qualifier, and consumers must request an
 * interceptor by that exact name. The providers are unscoped, so each injection builds a new
 * interceptor.
 */
package com.callevik.android.shared.bindings.network

import android.content.Context
import com.datadog.android.okhttp.DatadogInterceptor
import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.legacy.network.utilities.transport.interceptor.ApiDeprecationTrackerInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.AuthorizationInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.OmitEventDescriptionInterceptor
import com.callevik.legacy.network.utilities.transport.interceptor.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Named
import okhttp3.Interceptor

@Module
@DisableInstallInCheck
@InstallIn(SingletonComponent::class)
class InterceptorsModule {
    /**
     * Only this interceptor receives a Context, and Hilt gives it the application context rather
     * than an activity's.
     */
    @Provides
    @Named("authorization")
    fun provideAuthorizationInterceptor(@ApplicationContext context: Context): Interceptor =
        AuthorizationInterceptor(context)

    @Provides
    @Named("userAgent")
    fun provideUserAgentInterceptor(): Interceptor =
        UserAgentInterceptor()

    @Provides
    @Named("omitEventDescription")
    fun provideOmitEventDescriptionInterceptor(): Interceptor =
        OmitEventDescriptionInterceptor(true)

    @Provides
    @Named("apiDeprecationTracker")
    fun provideApiDeprecationTrackerInterceptor(): Interceptor =
        ApiDeprecationTrackerInterceptor()

    /**
     * GetHost is invoked once, when the interceptor is built, so Datadog tracks only the host
     * current at that moment. A later host change does not reach an instance that already exists.
     */
    @Provides
    @Named("datadog")
    fun provideDatadogInterceptor(getHost: GetHost): Interceptor =
        DatadogInterceptor.Builder(listOf(getHost())).build()
}
