package com.callevik.android.reviews.domain.usecase

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository
import javax.inject.Inject

/**
 * Returns the a boolean with the status of filtering out low ratings.
 */
class FilterRatings @Inject constructor(
    private val featureFlagRepository: FeatureFlagRepository,
) {

    /**
     * Reads the flag on every call, so callers see a flag change without rebuilding this use case.
     */
    operator fun invoke(): Boolean = featureFlagRepository.isFilterFourPlusRatingEnabled()
}
