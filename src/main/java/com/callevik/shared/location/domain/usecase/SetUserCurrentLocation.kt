package com.callevik.shared.location.domain.usecase

import android.location.Location

import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import javax.inject.Inject

/**
 * Represents use case to set users current location in GPS location
 */
class SetUserCurrentLocation @Inject constructor(
    private val userSelectedLocationRepository: UserSelectedLocationRepository
) {

    /**
     * Invoke the use case to set users current location in GPS location
     *
     * @param location represents user's current location in GPS location
     * @return Location
     */
    operator fun invoke(location: Location): Location {
        userSelectedLocationRepository.setLastGpsLocation(location = location)
        // Returns what the repository now holds after the write, not the argument itself, so
        // callers see any change the repository made on storing.
        return userSelectedLocationRepository.getLastGpsLocation() ?: location
    }
}
