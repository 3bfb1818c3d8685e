/*
 * Exposes AutocompleteApi to the app-wide Hilt graph by having the shared Retrofit instance build
 * it.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.AutocompleteApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Dependency Injection module for AutocompleteApi.
 */
@Module
@InstallIn(SingletonComponent::class)
class AutocompleteApiModule {

    /**
     * @param retrofit: Retrofit
     * @return AutocompleteApi
     */
    @Provides
    fun provideAutocompleteApi(
        retrofit: Retrofit,
    ): AutocompleteApi {
        // Retrofit generates the implementation from the interface's annotations, so endpoint
        // changes belong in AutocompleteApi and not here.
        return retrofit.create(AutocompleteApi::class.java)
    }
}
