package com.callevik.android.reviews.domain.usecase

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository
import javax.inject.Inject

/**
 * Returns the a boolean with the status of whether ratings are show a maintenance message.
 */
class ShowMaintenanceMessage @Inject constructor(private val featureFlagRepository: FeatureFlagRepository) {

    /**
     * Returns the flag state directly on each call, with no caching, so the screen reflects the
     * current flag.
     */
    operator fun invoke() = featureFlagRepository.isMaintenanceScreenEnabled()
}
