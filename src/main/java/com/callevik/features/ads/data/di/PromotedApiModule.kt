/*
 * Exposes the Retrofit-generated PromotedApi client to the singleton Hilt graph.
 */
package com.callevik.features.ads.data.di

import com.callevik.features.ads.data.network.api.PromotedApi

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PromotedApiModule {
    /**
     * Unscoped, so Retrofit.create builds a new proxy on each injection.
     */
    @Provides
    fun providePromotedApi(retrofit: Retrofit): PromotedApi =
        retrofit.create(PromotedApi::class.java)
}
