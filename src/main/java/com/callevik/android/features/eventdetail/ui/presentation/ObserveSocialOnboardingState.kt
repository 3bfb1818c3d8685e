/*
 * Injectable use case that exposes the social onboarding state as a Flow by delegating to the
 * repository.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.shared.onboarding.SocialOnboardingRepository
import com.callevik.shared.onboarding.SocialOnboardingState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ObserveSocialOnboardingState @Inject constructor(
    private val socialOnboardingRepository: SocialOnboardingRepository,
) {
    /**
     * Returns the repository's flow directly, so collectors get exactly what it emits with no
     * mapping here.
     */
    operator fun invoke(): Flow<SocialOnboardingState> {
        return socialOnboardingRepository.observeOnboardingSate()
    }
}
