/*
 * Binds the domain SearchRepository to SearchRepositoryImpl. The implementation combines the
 * network datasource, the StoreSearchKeyword use case, the IO dispatcher and analytics.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.analytics.Analytics
import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.data.datasource.api.SearchNetworkDatasource
import com.callevik.android.features.search.data.repository.SearchRepositoryImpl
import com.callevik.android.features.search.domain.repository.SearchRepository
import com.callevik.android.features.search.domain.usecase.StoreSearchKeyword
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency Injection module for SearchRepository.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
class SearchRepositoryModule {

    /**
     * Provides the [SearchRepository] backed by [SearchNetworkDatasource]
     */
    @Provides
    fun provideSearchRepository(
        searchNetworkDatasource: SearchNetworkDatasource,
        storeSearchKeyword: StoreSearchKeyword,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
        analytics: Analytics,
    ): SearchRepository {
        // The same @IoDispatcher dispatcher goes to the network datasource and directly to the
        // repository here. Because the provider is unscoped, every injection site receives a
        // separate repository instance.
        return SearchRepositoryImpl(
            searchNetworkDatasource = searchNetworkDatasource,
            storeSearchKeyword = storeSearchKeyword,
            coroutineDispatcher = coroutineDispatcher,
            analytics = analytics,
        )
    }
}
