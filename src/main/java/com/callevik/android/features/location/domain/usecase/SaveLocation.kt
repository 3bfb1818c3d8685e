/*
 * Saves the id of a location the user has chosen, but only when the result succeeded and holds the
 * current-location or Callevik variant. Failures and any other variant reach the repository with
 * nothing to save.
 */
package com.callevik.android.features.location.domain.usecase

import com.callevik.android.features.location.domain.repository.SaveLocationRepository
import com.callevik.android.language.core.Either
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.models.UserSelectedLocationFailure
import javax.inject.Inject

class SaveLocation @Inject constructor(private val saveLocationRepository: SaveLocationRepository) {

    operator fun invoke(locationResult: Either<UserSelectedLocationFailure, UserSelectedLocation>) {
        when (locationResult) {
            is Either.Left -> Either.Left(locationResult.value)
            is Either.Right -> {
                // Both saving branches read the id nested under the variant's location property.
                // Any UserSelectedLocation subtype not matched here falls into else and is
                // skipped, so a new subtype that should be saved needs its own branch.
                when (val location = locationResult.value) {
                    is UserSelectedLocation.CurrentLocation -> {
                        saveLocationRepository.saveLocationIfNecessary(location.location.id)
                    }
                    is UserSelectedLocation.Callevik -> {
                        saveLocationRepository.saveLocationIfNecessary(location.location.id)
                    }
                    else -> Unit
                }
                Either.Right(Unit)
            }
        }
    }
}
