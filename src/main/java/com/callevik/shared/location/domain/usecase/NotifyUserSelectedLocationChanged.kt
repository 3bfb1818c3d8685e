/*
 * Passes a location-changed signal straight to UserSelectedLocationRepository, adding no logic and
 * returning nothing to the caller.
 */
package com.callevik.shared.location.domain.usecase

import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import javax.inject.Inject

class NotifyUserSelectedLocationChanged @Inject constructor(
    private val userSelectedLocationRepository: UserSelectedLocationRepository
) {
    operator fun invoke() {
        userSelectedLocationRepository.onLocationChanged()
    }
}
