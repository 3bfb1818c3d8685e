package com.callevik.android.network.di

import com.callevik.android.network.config.DeserializationConfig
import com.squareup.moshi.Moshi

import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

class JsonSerializationModule {

    /**
     * Retrofit uses this Moshi instance for both request and response bodies.
     */
    fun provideConverterFactory(moshi: Moshi): Converter.Factory =
        MoshiConverterFactory.create(moshi)

    fun provideMoshi(): Moshi = DeserializationConfig.moshi()
}
