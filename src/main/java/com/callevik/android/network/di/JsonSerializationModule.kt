/*
 * Provides one Moshi instance and the Retrofit JSON converter built on it, so bodies and other
 * Moshi users share one configuration.
 */
package com.callevik.android.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import com.callevik.android.network.config.DeserializationConfig
import com.squareup.moshi.Moshi

import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class JsonSerializationModule {

    @Provides
    fun provideConverterFactory(moshi: Moshi): Converter.Factory =
        MoshiConverterFactory.create(moshi)

    /**
     * Singleton scope means the converter, call adapters and loggers all receive this same Moshi
     * from DeserializationConfig.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = DeserializationConfig.moshi()
}
