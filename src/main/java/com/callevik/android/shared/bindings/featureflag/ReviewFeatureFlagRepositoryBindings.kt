/*
 * Supplies the review feature's FeatureFlagRepository through Hilt in the singleton component.
 * Each of its three checks calls featureFlagEnabled with its own SplitIoFeatureKey.
 */
package com.callevik.android.shared.bindings.featureflag

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Feature flag bindings for the Rating & Review flow.
 */
@Module
@InstallIn(SingletonComponent::class)
class ReviewFeatureFlagRepositoryBindings {

    /**
     * The provider has no scope annotation, so Hilt builds a new anonymous object for each
     * injection. The object holds no flag values and queries featureFlagEnabled on every call.
     */
    @Provides
    fun provideFeatureFlagRepository(): FeatureFlagRepository = object : FeatureFlagRepository {
        override fun isReviewTagsStepEnabled(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.LAUNCH_REVIEW_TAGS_STEP)

        override fun isMaintenanceScreenEnabled(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.LAUNCH_REVIEW_MAINTENANCE_PAGE)

        override fun isFilterFourPlusRatingEnabled(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.LAUNCH_FILTER_FOUR_PLUS_RATING)
    }
}
