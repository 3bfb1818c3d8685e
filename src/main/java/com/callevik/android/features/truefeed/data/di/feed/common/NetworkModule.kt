/*
 * Derives TrueFeed copies of the shared Retrofit and of an ApiCallProcessor, both wired to the
 * TrueFeed Moshi so feed requests and responses go through its adapters.
 */
package com.callevik.android.features.truefeed.data.di.feed.common

import com.callevik.android.network.processor.ApiCallProcessor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @TrueFeed
    fun provideApiCallProcessor(
        @TrueFeed moshi: Moshi,
    ): ApiCallProcessor = ApiCallProcessor(moshi)

    @Provides
    @TrueFeed
    fun provideRetrofit(
        retrofit: Retrofit,
        @TrueFeed converterFactory: Converter.Factory,
    ): Retrofit {
        // Retrofit asks converter factories in list order, so a default Moshi factory left in
        // place would claim feed types before the TrueFeed factory appended below.
        val defaultMoshiConverterFactories = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        return retrofit.newBuilder().apply {
            converterFactories().removeAll(defaultMoshiConverterFactories)
            addConverterFactory(converterFactory)
        }.build()
    }
}
