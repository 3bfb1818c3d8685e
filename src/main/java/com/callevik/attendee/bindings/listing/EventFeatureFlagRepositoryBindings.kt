/*
 * Binds EventFeatureFlagRepository so listing screens can ask whether organizer ratings and
 * urgency signals should be shown.
 */
package com.callevik.attendee.bindings.listing

import com.callevik.attendee.event.repository.EventFeatureFlagRepository
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled
import dagger.Module
import dagger.Provides

@Module
class EventFeatureFlagRepositoryBindings {
    @Provides
    fun provideEventFeatureFlagRepository(): EventFeatureFlagRepository =
        object : EventFeatureFlagRepository {
            // Each getter calls featureFlagEnabled on every read instead of caching, so the answer
            // follows the flag state at the time of access.
            override val isDisplayRatingEnabled: Boolean
                get() =
                    featureFlagEnabled(
                        SplitIoFeatureKey.LAUNCH_DISPLAY_ORGANIZER_RATINGS_LISTING
                    )

            override val isDisplayUrgencySignalsEnabled: Boolean
                get() =
                    featureFlagEnabled(
                        SplitIoFeatureKey.LAUNCH_DISPLAY_URGENCY_SIGNALS_LISTING
                    )
        }
}
