package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.AutocompleteApi
import retrofit2.Retrofit

/**
 * Dependency Injection module for AutocompleteApi.
 */
class AutocompleteApiModule {

    /**
     * @param retrofit: Retrofit
     * @return AutocompleteApi
     */
    fun provideAutocompleteApi(
        retrofit: Retrofit,
    ): AutocompleteApi {
        // Retrofit builds the implementation from the interface's annotations, so the base URL and
        // converters come from the injected instance.
        return retrofit.create(AutocompleteApi::class.java)
    }
}
