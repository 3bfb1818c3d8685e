/*
 * Supplies SearchApi to the app-wide graph, with Retrofit creating it from the interface's
 * annotated methods.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.SearchApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Dependency Injection module for SearchApi.
 */
@Module
@InstallIn(SingletonComponent::class)
class SearchApiModule {

    /**
     * @param retrofit: Retrofit
     * @return SearchApi
     */
    @Provides
    fun provideSearchApi(
        retrofit: Retrofit,
    ): SearchApi {
        // Uses the same unqualified Retrofit binding as the other feature APIs, so its base URL,
        // converters and client settings apply here too.
        return retrofit.create(SearchApi::class.java)
    }
}
