/*
 * Binds the domain AutocompleteRepository interface to AutocompleteRepositoryImpl, so callers
 * depend only on the interface while the implementation reads from the autocomplete network
 * datasource.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.AutocompleteNetworkDatasource
import com.callevik.android.features.search.data.repository.AutocompleteRepositoryImpl
import com.callevik.android.features.search.domain.repository.AutocompleteRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dependency Injection module for AutocompleteRepository.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
class AutocompleteRepositoryModule {
    /**
     * Provides the [AutocompleteRepository]
     */
    @Provides
    fun providesAutocompleteRepository(
        autocompleteNetworkDatasource: AutocompleteNetworkDatasource,
    ): AutocompleteRepository {
        // The constructor parameter is spelled DataSource and the provider parameter Datasource,
        // so renaming either side breaks this named argument at compile time.
        return AutocompleteRepositoryImpl(
            autocompleteNetworkDataSource = autocompleteNetworkDatasource,
        )
    }
}
