/*
 * Exposes the rating feature flag as an invokable use case; each call re-reads the repository and
 * nothing is cached.
 */
package com.callevik.attendee.legacy.event.usecase

import com.callevik.attendee.legacy.event.repository.EventFeatureFlagRepository
import javax.inject.Inject

class ShouldDisplayRating @Inject constructor(val eventFeatureFlagRepository: EventFeatureFlagRepository) {
    operator fun invoke(): Boolean = eventFeatureFlagRepository.isDisplayRatingEnabled()
}
