/*
 * Supplies Hilt with the True Feed feature-flag use cases, each an anonymous object whose invoke
 * checks one Split.io key through featureFlagEnabled. The check runs on every invoke, not once
 * when the object is provided.
 */
package com.callevik.android.shared.bindings.featureflag

import com.callevik.android.features.truefeed.domain.usecase.IsEditorialCollectionsEnabled
import com.callevik.android.features.truefeed.domain.usecase.IsEventInterestControlEnabled
import com.callevik.android.features.truefeed.domain.usecase.IsOrganizerBucketsEnabled
import com.callevik.android.features.truefeed.domain.usecase.IsSeasonalBannerEnabled
import com.callevik.android.features.truefeed.domain.usecase.IsUserInterestsEnabled
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so these bindings are visible app-wide; the providers have no
 * scope annotation, so each injection gets a new object.
 */
@Module
@InstallIn(SingletonComponent::class)
class TrueFeedFeatureFlagRepositoryBindings {

    @Provides
    fun provideIsSeasonalBannerEnabled(): IsSeasonalBannerEnabled = object : IsSeasonalBannerEnabled {
        override operator fun invoke(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.LAUNCH_SEASONAL_BANNER_ANDROID_ATTENDEE)
    }

    @Provides
    fun provideIsOrganizerBucketsEnabled(): IsOrganizerBucketsEnabled = object : IsOrganizerBucketsEnabled {
        override operator fun invoke(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.ENABLE_ORGANIZER_BUCKETS_IN_TRUE_FEED)
    }

    @Provides
    fun provideIsUserInterestsEnabled(): IsUserInterestsEnabled = object : IsUserInterestsEnabled {
        override operator fun invoke(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.ENABLE_USER_INTERESTS_IN_TRUE_FEED)
    }

    @Provides
    fun provideIsEditorialCollectionsEnabled(): IsEditorialCollectionsEnabled = object : IsEditorialCollectionsEnabled {
        override operator fun invoke(): Boolean =
            featureFlagEnabled(SplitIoFeatureKey.LAUNCH_EDITORIAL_COLLECTIONS_ANDROID_ATTENDEE)
    }

    /**
     * Follows the same pattern as the four providers above: adding a flag takes a use-case
     * interface, a SplitIoFeatureKey entry and a provider like this one.
     */
    @Provides
    fun provideIsEventInterestControlEnabled(): IsEventInterestControlEnabled =
        object : IsEventInterestControlEnabled {
            override operator fun invoke(): Boolean =
                featureFlagEnabled(SplitIoFeatureKey.ENABLE_EVENT_INTEREST_CONTROL)
        }
}
