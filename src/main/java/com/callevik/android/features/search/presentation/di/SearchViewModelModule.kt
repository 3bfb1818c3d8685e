/*
 * Gives every ViewModel in the search feature the state it starts from.
 */
package com.callevik.android.features.search.presentation.di

import com.callevik.android.features.search.presentation.model.contract.SearchState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Search ViewModel module for providing state.
 */
@Module
@InstallIn(ViewModelComponent::class)
class SearchViewModelModule {
    /**
     * This is unscoped, so each injection into a ViewModelComponent receives
     * StatSigInitialization.
     */
    @Provides
    fun provideSearchState(): SearchState = SearchState.StatSigInitialization
}
