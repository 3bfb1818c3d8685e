/*
 * Describes the analytics event for switching the location picker to online events. The category
 * comes from the caller, while the action and both params are fixed, and label and value are
 * always null.
 */
package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class ChangeToOnlineLocationEvent(
  override val category: Analytics.Category,
) : Event {
  override val action = LocationPickerAnalyticsAction.ChangeToOnlineLocation
  override val label: Nothing? = null
  override val value: Nothing? = null

  override fun params(): List<Param> {
    return listOf(
      Param(LocationPickerAnalyticsParamId.locationPickMethod, "Online Events"),
      Param(LocationPickerAnalyticsParamId.location, "online"),
    )
  }
}
