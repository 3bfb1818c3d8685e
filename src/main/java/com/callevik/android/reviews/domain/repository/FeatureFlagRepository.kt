package com.callevik.android.reviews.domain.repository

/**
 * Each flag is read on each call, so values are fetched at access time.
 */
interface FeatureFlagRepository {
    fun isFilterFourPlusRatingEnabled(): Boolean
    fun isReviewTagsStepEnabled(): Boolean
    fun isMaintenanceScreenEnabled(): Boolean
}
