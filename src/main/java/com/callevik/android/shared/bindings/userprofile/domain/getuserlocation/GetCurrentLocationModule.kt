/*
 * Hilt module in the singleton component that supplies GetCurrentLocation as a
 * GetCurrentLocationBinding wrapping the injected ObserveUserSelectedLocation.
 */
package com.callevik.android.shared.bindings.userprofile.domain.getuserlocation

import com.callevik.android.features.userprofile.domain.usecase.GetCurrentLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GetCurrentLocationModule {

    /**
     * Unscoped, so each request builds a new binding that holds only the observing use case.
     */
    @Provides
    fun provideGetCurrentLocation(
        observeUserSelectedLocation: ObserveUserSelectedLocation
    ): GetCurrentLocation = GetCurrentLocationBinding(
        observeUserSelectedLocation = observeUserSelectedLocation
    )
}
