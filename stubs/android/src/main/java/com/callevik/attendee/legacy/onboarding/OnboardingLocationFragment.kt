// PROBE (temporary): stands for src/main/java/com/callevik/attendee/legacy/onboarding/OnboardingLocationFragment.kt until its part lands
package com.callevik.attendee.legacy.onboarding

import com.callevik.attendee.legacy.location.InnerLocationPickerFragment.LocationPickerFragment

internal class OnboardingLocationFragment : LocationPickerFragment() {
    fun openNext() {
        nextLegacyOnboardingScreen()
    }

    internal fun onScroll(verticalOffset: Int) = Unit
}
