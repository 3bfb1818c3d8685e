/*
 * Derives a feature-specific Moshi from the app-wide one and wraps it in a Retrofit converter
 * factory. Both are tagged @EventDetails so they sit beside the unqualified bindings without
 * clashing.
 */
package com.callevik.android.features.eventdetails.di

import com.callevik.android.features.eventdetails.data.dto.adapters.enableEventDetailsExtensions
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Module defining dependencies for json serialization
 */
@Module
class DeserializationModule {

    /**
     * Takes the unqualified Moshi and returns what enableEventDetailsExtensions gives back. The
     * qualifier keeps the shared instance unchanged for other injections.
     */
    @EventDetails
    @Provides
    @Singleton
    fun provideMoshi(moshi: Moshi): Moshi = enableEventDetailsExtensions(moshi)

    /**
     * Consumed by NetworkModule.provideRetrofit.
     */
    @EventDetails
    @Provides
    @Singleton
    fun provideConverterFactory(
        @EventDetails moshi: Moshi,
    ): Converter.Factory = MoshiConverterFactory.create(moshi)
}
