/*
 * Turns the urgency-signals feature flag into an invokable use case, asking the repository again
 * on every call.
 */
package com.callevik.attendee.legacy.event.usecase

import com.callevik.attendee.legacy.event.repository.EventFeatureFlagRepository
import javax.inject.Inject

class ShouldDisplayUrgencySignals @Inject constructor(private val eventFeatureFlagRepository: EventFeatureFlagRepository) {
    operator fun invoke(): Boolean = eventFeatureFlagRepository.isDisplayUrgencySignalsEnabled()
}
