/*
 * Supplies truefeed's ObserveUserSelectedLocation by building
 * TrueFeedObserveUserSelectedLocationImpl from the shared location observer and the location
 * feature's SaveLocation use case.
 */
package com.callevik.android.shared.bindings.truefeed

import com.callevik.android.features.location.domain.usecase.SaveLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation as TrueFeedObserveUserSelectedLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedUserSelectedLocationRepositoryBindings {

    /**
     * The provider has no scope annotation, so Hilt builds a new implementation for each injection
     * even though the module is installed in the singleton component.
     */
    @Provides
    fun provideTrueFeedObserveUserSelectedLocation(
        observeUserSelectedLocation: ObserveUserSelectedLocation,
        saveLocation: SaveLocation
    ): TrueFeedObserveUserSelectedLocation =
        TrueFeedObserveUserSelectedLocationImpl(
            observeUserSelectedLocation = observeUserSelectedLocation,
            saveLocation = saveLocation
        )
}
