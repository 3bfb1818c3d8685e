/*
 * Builds the "tickets" Moshi instance by applying enableOrderExtensions to the app-wide Moshi. It
 * then wraps that instance in a Moshi converter factory under the same qualifier, which
 * NetworkModule uses when it builds the tickets Retrofit.
 */
package com.callevik.tickets.data.di

import com.callevik.attendee.features.tickets.dto.adapters.enableOrderExtensions
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class DeserializationModule {

    @Provides
    @Named("tickets")
    fun provideMoshi(moshi: Moshi): Moshi {
        return moshi.enableOrderExtensions()
    }

    @Provides
    @Named("tickets")
    fun provideConverterFactory(@Named("tickets") moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }
}
