/*
 * Hilt module in the singleton component that satisfies the onboarding HasUserSelectedLocation
 * dependency with the binding backed by ObserveUserSelectedLocation.
 */
package com.callevik.android.shared.bindings.onboarding.hasuserselectedlocation

import com.callevik.features.onboarding.domain.HasUserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class OnboardingHasUserSelectedLocationModule {
    /**
     * The provider has no scope annotation, so Hilt builds a new binding on each injection. Each
     * binding holds only the injected use case.
     */
    @Provides
    fun provideOnboardingHasUserSelectedLocation(
        observeUserSelectedLocation: ObserveUserSelectedLocation
    ): HasUserSelectedLocation {
        return OnboardingHasUserSelectedLocationBinding(observeUserSelectedLocation)
    }
}
