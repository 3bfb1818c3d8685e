/*
 * Defines the location picker's two analytics screens, onboarding and default, each identified by
 * the id string it passes to Analytics.Screen.
 */
package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

internal sealed class LocationPickerScreen(
  override val id: String
) : Analytics.Screen {
  // The picker's screens carry no parameters.
  override fun params(): List<Param> = emptyList()

  data object Onboarding : LocationPickerScreen("OnboardingLocationPicker")
  data object Default : LocationPickerScreen("LocationPicker")
}
