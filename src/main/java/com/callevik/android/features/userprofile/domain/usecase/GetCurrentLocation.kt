package com.callevik.android.features.userprofile.domain.usecase

import com.callevik.android.features.userprofile.domain.model.UserLocation

/**
 * Get the current user location, if available
 */
interface GetCurrentLocation {
    /**
     * Never null; a missing location is returned as UserLocation.NotDefined.
     */
    suspend operator fun invoke(): UserLocation
}
