/*
 * Reads the display-rating feature flag, records its outcome as an analytics event, then returns
 * the flag unchanged.
 */
package com.callevik.attendee.event.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.attendee.event.repository.EventFeatureFlagRepository
import com.callevik.attendee.event.tracking.ListingAction
import com.callevik.attendee.event.tracking.ListingAnalyticsEvent
import javax.inject.Inject

class ShouldDisplayRating @Inject constructor(
  val eventFeatureFlagRepository: EventFeatureFlagRepository,
  val analytics: Analytics,
) {
  operator fun invoke(): Boolean {
    val result = eventFeatureFlagRepository.isDisplayRatingEnabled()
    // Runs on every call, so each check emits one event labelled Enabled or Disabled.
    analytics.trackEvent(
      ListingAnalyticsEvent(
        ListingAction.DisplayRatings,
        if (result) "Enabled" else "Disabled",
      ),
    )
    return result
  }
}
