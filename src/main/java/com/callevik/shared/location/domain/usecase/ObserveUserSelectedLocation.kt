/*
 * Exposes the repository's stream of user-selected location results, unchanged, to callers of this
 * use case.
 */
package com.callevik.shared.location.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import com.callevik.shared.location.models.UserSelectedLocationFailure
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ObserveUserSelectedLocation @Inject constructor(
    private val userSelectedLocationRepository: UserSelectedLocationRepository
) {
    /**
     * Each emission is either a UserSelectedLocationFailure or a UserSelectedLocation, so
     * collectors must handle both sides; nothing is collected here.
     */
    operator fun invoke(): Flow<Either<UserSelectedLocationFailure, UserSelectedLocation>> =
        userSelectedLocationRepository.observeUserSelectedLocation()
}
