package com.callevik.shared.location.domain.usecase

import javax.inject.Inject
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository

class SetUserSelectedLocation @Inject constructor(
    private val userSelectedLocationRepository: UserSelectedLocationRepository
) {
    /**
     * Only an Callevik location is accepted here, and the call suspends until the repository has
     * stored it.
     */
    suspend operator fun invoke(callevikLocation: UserSelectedLocation.CallevikLocation) {
        userSelectedLocationRepository.setCallevikLocation(callevikLocation)
    }
}
