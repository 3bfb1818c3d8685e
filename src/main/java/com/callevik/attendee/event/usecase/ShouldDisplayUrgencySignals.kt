/*
 * Exposes the urgency-signals feature flag as a callable, without the analytics tracking that the
 * rating check does.
 */
package com.callevik.attendee.event.usecase

import com.callevik.attendee.event.repository.EventFeatureFlagRepository
import javax.inject.Inject

class ShouldDisplayUrgencySignals @Inject constructor(
  private val eventFeatureFlagRepository: EventFeatureFlagRepository,
) {
  /**
   * The return type is inferred from the repository method.
   */
  operator fun invoke() = eventFeatureFlagRepository.isDisplayUrgencySignalsEnabled()
}
