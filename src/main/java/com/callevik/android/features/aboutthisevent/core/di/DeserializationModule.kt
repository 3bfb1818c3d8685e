/*
 * Builds the feature's own Moshi and Moshi converter factory under the AboutThisEvent qualifier,
 * starting from the app's unqualified Moshi.
 */
package com.callevik.android.features.aboutthisevent.core.di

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

    @AboutThisEvent
    @Provides
    fun provideMoshi(moshi: Moshi): Moshi {
        // The copy keeps the app Moshi's adapters; the qualifier stops it clashing with the
        // unqualified binding it takes as input.
        return moshi.newBuilder().build()
    }

    @AboutThisEvent
    @Provides
    fun provideConverterFactory(@AboutThisEvent moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }
}
