/*
 * Describes the analytics event for picking a specific location. It maps the action to a readable
 * pick-method param and adds a location param only when one is given; label and value are always
 * null.
 */
package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalyticsAction.SpecificLocation
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalyticsAction.SpecificLocation.ChangeToCurrentLocation
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalyticsAction.SpecificLocation.ChangeToFoundLocation
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalyticsAction.SpecificLocation.ChangeToPopularLocation
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalyticsAction.SpecificLocation.ChangeToRecentLocation

internal class ChangeToSpecificLocationEvent(
  override val category: Analytics.Category,
  override val action: SpecificLocation,
  private val location: String?,
) : Event {
  override val label: Nothing? = null
  override val value: Nothing? = null

  override fun params(): List<Param> {
    return mutableListOf(
      Param(
        LocationPickerAnalyticsParamId.locationPickMethod,
        when (action) {
          ChangeToRecentLocation -> "Recent Locations"
          ChangeToCurrentLocation -> "Nearby"
          ChangeToPopularLocation -> "Popular Locations"
          ChangeToFoundLocation -> "Found Locations"
        },
      ),
    ).apply {
      // With a null location the list holds one param, e.g. ChangeToCurrentLocation gives only
      // locationPickMethod = "Nearby".
      if (location != null) {
        add(Param(LocationPickerAnalyticsParamId.location, location))
      }
    }
  }
}
