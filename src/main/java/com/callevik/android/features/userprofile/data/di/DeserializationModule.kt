/*
 * Provides a notifications-qualified Moshi and converter factory: the app's unqualified Moshi is
 * extended with the status adapter, then wrapped in a Moshi converter for Retrofit.
 */
package com.callevik.android.features.userprofile.data.di

import com.callevik.android.features.userprofile.data.api.dto.adapter.enableEventDetailExtensions
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class DeserializationModule {

    @Notifications
    @Provides
    fun provideMoshi(
        moshi: Moshi,
    ): Moshi = moshi.enableEventDetailExtensions()

    /**
     * Depends on the qualified Moshi above, so the status adapter is in effect.
     */
    @Notifications
    @Provides
    fun provideConverterFactory(@Notifications moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(
        moshi,
    )
}
