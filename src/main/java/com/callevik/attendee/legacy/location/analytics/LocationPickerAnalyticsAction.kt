/*
 * Lists the location picker's analytics actions, each carrying the name string exposed as its
 * Event.Action name. SpecificLocation groups the four ways of choosing a concrete location, so
 * ChangeToSpecificLocationEvent accepts only those.
 */
package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.analytics.Event

sealed class LocationPickerAnalyticsAction(
  override val name: String
) : Event.Action {
  data object Close : LocationPickerAnalyticsAction("LocationPickerClosed")

  data object ChangeToOnlineLocation : LocationPickerAnalyticsAction("ChangeToOnlineLocation")

  sealed class SpecificLocation(override val name: String) : LocationPickerAnalyticsAction(name) {
    data object ChangeToRecentLocation : SpecificLocation("ChangeToRecentLocation")
    data object ChangeToCurrentLocation : SpecificLocation("ChangeToCurrentLocation")
    data object ChangeToPopularLocation : SpecificLocation("ChangeToPopularLocation")
    data object ChangeToFoundLocation : SpecificLocation("ChangeToFoundLocation")
  }

  data object Skipped : LocationPickerAnalyticsAction("LocationPickerSkipped")
}
