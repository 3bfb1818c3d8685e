package com.callevik.android.reviews.domain.usecase

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository

/**
 * Returns the a boolean with the status of whether ratings are show a maintenance message.
 */
class ShowMaintenanceMessage(private val featureFlagRepository: FeatureFlagRepository) {

    /**
     * Returns the flag state directly on each call, with no caching, so the screen reflects the
     * current flag.
     */
    operator fun invoke() = featureFlagRepository.isMaintenanceScreenEnabled()
}
