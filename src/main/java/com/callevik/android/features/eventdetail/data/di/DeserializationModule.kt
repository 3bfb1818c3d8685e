/*
 * Derives an @EventDetail Moshi from the app-wide Moshi through enableEventDetailExtensions. It
 * wraps that Moshi in a singleton MoshiConverterFactory, which the Retrofit providers put in place
 * of their default Moshi converter.
 */
package com.callevik.android.features.eventdetail.data.di

import com.callevik.android.features.eventdetail.data.api.dto.adapter.enableEventDetailExtensions
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal class DeserializationModule {

    @Singleton
    @Provides
    @EventDetail
    fun provideMoshi(moshi: Moshi): Moshi {
        // The injected unqualified Moshi is passed straight to the extension, and the result
        // becomes the qualified singleton.
        return moshi.enableEventDetailExtensions()
    }

    @Singleton
    @Provides
    @EventDetail
    fun provideConverterFactory(@EventDetail moshi: Moshi): Converter.Factory =
        MoshiConverterFactory.create(moshi)
}
