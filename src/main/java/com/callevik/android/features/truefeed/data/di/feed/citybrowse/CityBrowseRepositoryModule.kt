/*
 * Binds CityBrowseRepository to CityBrowseRepositoryImpl. The implementation combines the
 * city-browse datasource with the bookmarks repository, the IsEditorialCollectionsEnabled use
 * case, Analytics and Develytics. Each of these dependencies must have a binding reachable from
 * the singleton component, or Hilt fails when it checks the graph.
 */
package com.callevik.android.features.truefeed.data.di.feed.citybrowse

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource
import com.callevik.android.features.truefeed.data.repository.CityBrowseRepositoryImpl
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository
import com.callevik.android.features.truefeed.domain.usecase.IsEditorialCollectionsEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides [CityBrowseRepository].
 */
@Module
@InstallIn(SingletonComponent::class)
public class CityBrowseRepositoryModule {
    /**
     * Provides [CityBrowseRepository].
     */
    @Provides
    public fun provideCityBrowseRepository(
        cityBrowseNetworkDatasource: CityBrowseNetworkDatasource,
        bookmarksRepository: BookmarksRepository,
        isEditorialCollectionsEnabled: IsEditorialCollectionsEnabled,
        analytics: Analytics,
        develytics: Develytics
    ): CityBrowseRepository {
        // The provider is unscoped, so every injection of CityBrowseRepository gets a fresh
        // implementation. None of these arguments is qualified, unlike the TrueFeed processor that
        // feeds the datasource.
        return CityBrowseRepositoryImpl(
            cityBrowseNetworkDatasource = cityBrowseNetworkDatasource,
            bookmarksRepository = bookmarksRepository,
            isEditorialCollectionsEnabled = isEditorialCollectionsEnabled,
            analytics = analytics,
            develytics = develytics
        )
    }
}
