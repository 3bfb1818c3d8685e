/*
 * Wraps any LocationPickerAnalyticsAction and a caller-given category into an analytics event with
 * no params and with label and value always null.
 */
package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class LocationPickerAnalyticsEvent(
  override val category: Analytics.Category,
  override val action: LocationPickerAnalyticsAction
) : Event {
  override val label: Nothing? = null
  override val value: Nothing? = null

  override fun params(): List<Param> {
    return emptyList()
  }
}
