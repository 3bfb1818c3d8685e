package com.callevik.android.reviews.domain.repository

/**
 * Each flag is read as a plain property, so values are fetched at access time.
 */
interface FeatureFlagRepository {
    val isFilterFourPlusRatingEnabled: Boolean
    val isReviewTagsStepEnabled: Boolean
    val isMaintenanceScreenEnabled: Boolean
}
