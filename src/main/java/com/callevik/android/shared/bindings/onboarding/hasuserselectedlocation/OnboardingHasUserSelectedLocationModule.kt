package com.callevik.android.shared.bindings.onboarding.hasuserselectedlocation

import com.callevik.features.onboarding.domain.HasUserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation

/**
 * Supplies the onboarding HasUserSelectedLocation backed by the shared location use case.
 */
internal class OnboardingHasUserSelectedLocationModule {
    fun provideOnboardingHasUserSelectedLocation(
        observeUserSelectedLocation: ObserveUserSelectedLocation
    ): HasUserSelectedLocation {
        return OnboardingHasUserSelectedLocationBinding(observeUserSelectedLocation)
    }
}
