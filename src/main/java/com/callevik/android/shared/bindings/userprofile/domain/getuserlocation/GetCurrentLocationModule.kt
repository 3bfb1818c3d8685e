package com.callevik.android.shared.bindings.userprofile.domain.getuserlocation

import com.callevik.android.features.userprofile.domain.usecase.GetCurrentLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation

class GetCurrentLocationModule {

    /**
     * Each call returns a new binding around the given use case.
     */
    fun provideGetCurrentLocation(
        observeUserSelectedLocation: ObserveUserSelectedLocation
    ): GetCurrentLocation = GetCurrentLocationBinding(
        observeUserSelectedLocation = observeUserSelectedLocation
    )
}
