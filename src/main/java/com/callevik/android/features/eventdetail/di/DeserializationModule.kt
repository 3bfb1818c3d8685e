/*
 * Builds the event detail Moshi by applying enableEventDetailExtensions to the app-wide Moshi,
 * then wraps it in a converter factory. NetworkModule.provideRetrofit puts that factory on the
 * @EventDetail Retrofit.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.features.eventdetail.data.dto.adapters.enableEventDetailExtensions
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
class DeserializationModule {

    /**
     * The qualifier lets this extended Moshi coexist with the unqualified Moshi it consumes.
     */
    @EventDetail
    @Singleton
    @Provides
    fun provideMoshi(
        moshi: Moshi,
    ): Moshi {
        return moshi.enableEventDetailExtensions()
    }

    @EventDetail
    @Singleton
    @Provides
    fun provideConverterFactory(@EventDetail moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }
}
