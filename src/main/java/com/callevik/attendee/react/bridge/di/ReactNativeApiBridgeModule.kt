/*
 * Hilt bindings for the React Native network bridge: an OkHttpClient with the @ReactNative
 * qualifier, built from the app's unqualified client, and the ApiClientPackage that wraps
 * ApiClient so React Native can register it.
 */
package com.callevik.attendee.react.bridge.di

import android.content.Context
import com.callevik.attendee.react.bridge.api.ApiClient
import com.callevik.attendee.react.bridge.api.ApiClientPackage
import com.callevik.legacy.network.utilities.transport.interceptor.AuthorizationInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class ReactNativeApiBridgeModule {

    @Provides
    @ReactNative
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient
    ): OkHttpClient {
        // newBuilder keeps the base client's settings and interceptors, and addInterceptor appends
        // AuthorizationInterceptor after them, so only this qualified copy carries it.
        return okHttpClient.newBuilder()
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(AuthorizationInterceptor(context))
            .build()
    }

    @Provides
    fun provideAPIClientPackage(
        apiClient: ApiClient
    ) = ApiClientPackage(apiClient = apiClient)
}
