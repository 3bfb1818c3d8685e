package com.callevik.android.reviews.domain.usecase

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository
import javax.inject.Inject

/**
 * Returns whether a user should navigate to the Tags screen for the provided star rating.
 *
 * Currently, this should only happen if the rating is 3-5 and the feature flag is enabled.
 */
class ShouldNavigateToTagScreen @Inject constructor(
    private val featureFlagRepository: FeatureFlagRepository,
) {

    /**
     * The range check runs first, so ratings outside 3 to 5, such as 2 or 0, return false without
     * reading the feature flag.
     */
    operator fun invoke(rating: Int): Boolean = rating in 3..5 && featureFlagRepository.isReviewTagsStepEnabled()
}
