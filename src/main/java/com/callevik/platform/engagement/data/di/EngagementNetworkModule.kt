/*
 * Builds the "engagement" HTTP stack in two steps: providesClient derives a client from the app's
 * OkHttpClient and adds a cookie jar only when the flag allows it, then providesRetrofit derives a
 * Retrofit from the app's Retrofit that uses that client. EngagementApiModule turns this named
 * Retrofit into EngagementApi.
 */
package com.callevik.platform.engagement.data.di

import com.callevik.platform.engagement.data.featureflags.IsCookieJarEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class EngagementNetworkModule {

    companion object {

        /**
         * Builds a client from [okHttp] that uses [cookieJar] when the cookie jar
         * feature flag is enabled.
         */
        @Provides
        @Named("engagement")
        fun providesClient(
            okHttp: OkHttpClient,
            isCookieJarEnabledUseCase: IsCookieJarEnabled,
            cookieJar: CookieJar
        ): OkHttpClient {
            return okHttp.newBuilder()
                .apply {
                    // runBlocking blocks the thread building the graph until the flag is read; the
                    // flag is read only once per built client, so a later change to the flag does
                    // not alter that client.
                    if (runBlocking { isCookieJarEnabledUseCase() }) {
                        cookieJar(cookieJar)
                    }
                }
                .build()
        }

        @Provides
        @Named("engagement")
        fun providesRetrofit(
            @Named("engagement") okHttp: OkHttpClient,
            retrofit: Retrofit
        ): Retrofit =
            retrofit.newBuilder().client(okHttp).build()

    }

}
