package com.callevik.android.features.aboutthisevent.core.di

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(
    includes = [
        DeserializationModule::class
    ]
)
@InstallIn(SingletonComponent::class)
class NetworkModule {

    // Swaps any existing Moshi converter for the one provided by this feature.
    @AboutThisEvent
    @Provides
    fun provideRetrofit(
        retrofit: Retrofit,
        @AboutThisEvent converterFactory: Converter.Factory
    ): Retrofit {
        val oldConverters = retrofit
            .converterFactories()
            .filter { it is MoshiConverterFactory }

        return retrofit
            .newBuilder()
            .apply {
                // Removes only Moshi factories; other converters keep their order.
                converterFactories().removeAll(oldConverters)
                // Appended last, after any surviving non-Moshi converters.
                addConverterFactory(converterFactory)
            }
            .build()
    }
}
