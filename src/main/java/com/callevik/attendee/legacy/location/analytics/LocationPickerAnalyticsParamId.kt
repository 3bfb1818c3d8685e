package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.analytics.ParamId

internal object LocationPickerAnalyticsParamId {
  /**
   * How the location was picked, e.g. "Nearby" or "Recent Locations".
   */
  val locationPickMethod = ParamId("locationPickMethod")
  /**
   * Free-form location text. It is "online" for online changes and omitted when null.
   */
  val location = ParamId("location")
}
