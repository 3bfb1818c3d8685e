/*
 * Produces the TrueFeed network pieces: an ApiCallProcessor built with the TrueFeed Moshi, and a
 * copy of the app-wide Retrofit whose Moshi converters are replaced by the TrueFeed converter
 * factory.
 */
package com.callevik.android.features.truefeed.data.di.common

import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.processor.ApiCallProcessor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal class NetworkModule {

    @TrueFeed
    @Provides
    fun provideApiCallProcessor(
        @TrueFeed moshi: Moshi,
        notifyUnauthorizedAccess: NotifyUnauthorizedAccess
    ): ApiCallProcessor {
        return ApiCallProcessor(
            moshi = moshi,
            notifyUnauthorizedAccess = notifyUnauthorizedAccess
        )
    }

    @TrueFeed
    @Provides
    fun provideRetrofit(
        retrofit: Retrofit,
        @TrueFeed converterFactory: Converter.Factory
    ): Retrofit {
        // Gathers every MoshiConverterFactory already on the app Retrofit so they can be dropped
        // from the builder copy; converters of other types stay in place.
        val moshiFactories = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        return retrofit.newBuilder().apply {
            // Removal has to come before adding: Retrofit tries converter factories in list order,
            // so a plain Moshi factory left earlier in the list would take JSON bodies first, and
            // the feature adapters would never run.
            converterFactories().removeAll(moshiFactories.toSet())
            addConverterFactory(converterFactory)
        }.build()
    }
}
