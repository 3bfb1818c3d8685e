/*
 * Derives the @EventDetail Retrofit from the app-wide instance and keeps everything except its
 * converters. Moshi factories are replaced by the @EventDetail converter, so JSON decoding uses
 * the event detail Moshi.
 */
package com.callevik.android.features.eventdetail.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal class NetworkModule {

    /**
     * Unscoped, so a new Retrofit is built for every consumer, while the converter factory stays a
     * shared singleton.
     */
    @EventDetail
    @Provides
    fun provideRetrofit(
        retrofit: Retrofit,
        @EventDetail converterFactory: Converter.Factory
    ): Retrofit {
        return retrofit.run {
            newBuilder()
                .run {
                    converterFactories()
                        .filterIsInstance<MoshiConverterFactory>()
                        .forEach { converterFactories().remove(it) }

                    // This factory is added last, after any non-Moshi factories that were copied
                    // over.
                    addConverterFactory(converterFactory)
                }
                .build()
        }
    }
}
