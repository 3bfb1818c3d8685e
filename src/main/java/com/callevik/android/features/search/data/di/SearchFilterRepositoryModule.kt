package com.callevik.android.features.search.data.di

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.search.data.datasource.api.FilterNetworkDatasource
import com.callevik.android.features.search.data.datasource.storage.SearchFormatStorageDatasource
import com.callevik.android.features.search.data.repository.SearchFilterRepositoryImpl
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.android.features.search.domain.usecase.GetCategories
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Singleton

/**
 * Dependency Injection module for SearchFilterRepository.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
class SearchFilterRepositoryModule {

    /**
     * Provides a search filter repository for use in the search filter feature. One instance holds
     * the filters that the search screen, its filter screens and the deep links share.
     */
    @Provides
    @Singleton
    fun provideSearchFilterRepository(
        analytics: Analytics,
        filterNetworkDatasource: FilterNetworkDatasource,
        searchFormatStorageDatasource: SearchFormatStorageDatasource,
        getCategories: GetCategories,
        dateTimeFormatter: DateTimeFormatter,
    ): SearchFilterRepository {
        // The date is fixed when the repository is built, not per call, so a long-lived instance
        // keeps reporting the day it was created.
        val todaysDate = dateTimeFormatter.format(LocalDateTime.now())
        // The same formatter that produced todaysDate is passed on, so later parsing and
        // formatting match that string's format.
        return SearchFilterRepositoryImpl(
            analytics = analytics,
            filterNetworkDatasource = filterNetworkDatasource,
            getCategories = getCategories,
            searchFormatStorageDatasource = searchFormatStorageDatasource,
            currentDateTime = todaysDate,
            dateTimeFormatter = dateTimeFormatter,
        )
    }

    /**
     * Provides a format for date time
     */
    @Provides
    fun provideDateTimeFormatter(): DateTimeFormatter {
        // ISO_DATE_TIME prints a full date and time, for example 2024-03-05T14:30:00, not just a
        // date.
        return DateTimeFormatter.ISO_DATE_TIME
    }
}
