/*
 * Hilt module that binds the search domain's ObserveUserSelectedLocation to
 * SearchObserveUserSelectedLocationImpl. The implementation is internal, so it is built here from
 * the shared observer and SaveLocation.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.location.domain.usecase.SaveLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.android.features.search.domain.usecase.ObserveUserSelectedLocation as SearchObserveUserSelectedLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SearchUserSelectedLocationRepositoryBindings {

    /**
     * With no scope annotation, Hilt calls this for each injection point, and each point gets its
     * own instance.
     */
    @Provides
    fun provideSearchObserveUserSelectedLocation(
        observeUserSelectedLocation: ObserveUserSelectedLocation,
        saveLocation: SaveLocation,
    ): SearchObserveUserSelectedLocation {
        return SearchObserveUserSelectedLocationImpl(
            observeUserSelectedLocation,
            saveLocation,
        )
    }

}
