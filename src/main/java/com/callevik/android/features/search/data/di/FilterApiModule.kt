/*
 * Makes FilterApi injectable app-wide by generating it from the shared Retrofit instance.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.FilterApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Dependency Injection module for Filter.
 */
@Module
@InstallIn(SingletonComponent::class)
class FilterApiModule {

    /**
     * @param retrofit: Retrofit
     * @return FilterApi
     */
    @Provides
    fun provideFilterApi(
        retrofit: Retrofit,
    ): FilterApi {
        // This provider has no scope, so each injection asks Retrofit for a fresh proxy of the
        // same interface.
        return retrofit.create(FilterApi::class.java)
    }
}
