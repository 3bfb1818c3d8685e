/*
 * Provides an EventFeatureFlagRepository in the singleton component whose answers come from two
 * listing feature flags.
 */
package com.callevik.attendee.legacy.bindings.listing

import com.callevik.attendee.legacy.event.repository.EventFeatureFlagRepository
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EventFeatureFlagRepositoryBindings {
    /**
     * Without a scope annotation, each injection gets a new anonymous instance.
     */
    @Provides
    fun provideEventFeatureFlagRepository(): EventFeatureFlagRepository =
        object : EventFeatureFlagRepository {
            // Each call re-reads its flag through featureFlagEnabled rather than caching it, so
            // the answer follows the flag's current state.
            override fun isDisplayRatingEnabled(): Boolean =
                featureFlagEnabled(SplitIoFeatureKey.LAUNCH_DISPLAY_ORGANIZER_RATINGS_LISTING)

            override fun isDisplayUrgencySignalsEnabled(): Boolean =
                featureFlagEnabled(SplitIoFeatureKey.LAUNCH_DISPLAY_URGENCY_SIGNALS_LISTING)
        }
}
