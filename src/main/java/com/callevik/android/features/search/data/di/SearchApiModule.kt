package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.SearchApi
import retrofit2.Retrofit

/**
 * Dependency Injection module for SearchApi.
 */
class SearchApiModule {

    /**
     * @param retrofit: Retrofit
     * @return SearchApi
     */
    fun provideSearchApi(
        retrofit: Retrofit,
    ): SearchApi {
        // Retrofit generates the implementation at runtime from the interface's annotations.
        return retrofit.create(SearchApi::class.java)
    }
}
