/*
 * Binds the CityBrowseRepository interface to CityBrowseRepositoryImpl. The implementation gets
 * the network data source from CityBrowseNetworkDatasourceModule, the bookmarks repository, a use
 * case for the editorial collections flag and the two analytics objects. Consumers depend only on
 * the domain interface, so swapping the implementation means changing this one provider.
 */
package com.callevik.android.features.truefeed.data.di.citybrowse

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource
import com.callevik.android.features.truefeed.data.repository.CityBrowseRepositoryImpl
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository
import com.callevik.android.features.truefeed.domain.usecase.IsEditorialCollectionsEnabled
import dagger.Module
import dagger.Provides

@Module
internal class CityBrowseRepositoryModule {

    @Provides
    fun provideCityBrowseRepository(
        cityBrowseNetworkDatasource: CityBrowseNetworkDatasource,
        bookmarksRepository: BookmarksRepository,
        isEditorialCollectionsEnabled: IsEditorialCollectionsEnabled,
        analytics: Analytics,
        develytics: Develytics
    ): CityBrowseRepository {
        // The provider has no scope annotation, so Dagger calls it each time a
        // CityBrowseRepository is requested, and any state held inside the implementation is not
        // shared between consumers.
        return CityBrowseRepositoryImpl(
            cityBrowseNetworkDatasource = cityBrowseNetworkDatasource,
            bookmarksRepository = bookmarksRepository,
            isEditorialCollectionsEnabled = isEditorialCollectionsEnabled,
            analytics = analytics,
            develytics = develytics
        )
    }
}
