/*
 * Derives the "tickets" OkHttpClient and Retrofit from the unqualified app-wide instances instead
 * of building new ones from scratch. The client copy turns on following both plain redirects and
 * redirects between HTTP and HTTPS. The Retrofit copy swaps in that client and the tickets
 * converter factory. Retrofit tries converters in order, so any inherited MoshiConverterFactory is
 * removed first, and the appended tickets factory then handles JSON bodies.
 */
package com.callevik.tickets.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Named("tickets")
    fun provideOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient = okHttpClient.newBuilder()
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    @Provides
    @Named("tickets")
    fun provideRetrofit(
        retrofit: Retrofit,
        @Named("tickets") client: OkHttpClient,
        @Named("tickets") converterFactory: Converter.Factory
    ): Retrofit = retrofit.newBuilder()
        .client(client)
        .apply {
            // Replace any existing Moshi converter with the given one
            retrofit.converterFactories()
                .filterIsInstance<MoshiConverterFactory>()
                .let { moshiFactories ->
                    converterFactories().removeAll(moshiFactories)
                }
        }
        .addConverterFactory(converterFactory)
        .build()
}
