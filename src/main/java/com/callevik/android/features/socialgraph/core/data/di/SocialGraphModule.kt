/*
 * Builds SocialGraphApi from the SocialGraph-qualified Retrofit by pointing it at the host from
 * GetHost. It also swaps that Retrofit's Moshi converters for the qualified converter factory.
 */
package com.callevik.android.features.socialgraph.core.data.di

import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
class SocialGraphModule {
    @Provides
    fun providesSocialGraphApi(
        @SocialGraph retrofit: Retrofit,
        getHost: GetHost,
        @SocialGraph converterFactory: Converter.Factory
    ): SocialGraphApi {
        // The Moshi factories are collected from the base instance before the builder copies them.
        val moshiConverterFactories = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        return retrofit.newBuilder()
            .baseUrl("https://${getHost()}.com/")
            .apply {
                // Retrofit tries converters in order, so removing the inherited Moshi factories
                // lets the qualified factory handle these types instead.
                converterFactories().removeAll(moshiConverterFactories)
            }
            .addConverterFactory(converterFactory)
            .build()
            .create<SocialGraphApi>()
    }
}
