/*
 * Builds the feature's Retrofit by copying the app's unqualified Retrofit and replacing its Moshi
 * converters with the feature's converter factory. It also provides a qualified ApiCallProcessor
 * from the feature Moshi.
 */
package com.callevik.android.features.aboutthisevent.core.di

import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.processor.ApiCallProcessor
import com.squareup.moshi.Moshi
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

    // ApiCallProcessor takes only the Moshi; a 401 reaches NotifyUnauthorizedAccess through the
    // API client's unauthorized-access interceptor.
    @AboutThisEvent
    @Provides
    fun provideApiCallProcessor(
        @AboutThisEvent moshi: Moshi,
        notifyUnauthorizedAccess: NotifyUnauthorizedAccess
    ): ApiCallProcessor = ApiCallProcessor(moshi)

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
                // Retrofit consults converter factories in order, and a Moshi factory accepts any
                // type, so a leftover one would decode responses before the appended factory is
                // reached.
                converterFactories().removeAll(oldConverters)
                // Appended after any non-Moshi converters kept from the app's Retrofit.
                addConverterFactory(converterFactory)
            }
            .build()
    }
}
