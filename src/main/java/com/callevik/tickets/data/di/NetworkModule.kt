package com.callevik.tickets.data.di

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkModule {

    /**
     * A new builder derives from the shared client, so the shared client keeps its own redirect
     * settings.
     */
    fun provideOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient = okHttpClient.newBuilder()
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    fun provideRetrofit(
        retrofit: Retrofit,
        client: OkHttpClient,
        converterFactory: Converter.Factory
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
