package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.shared.onboarding.SocialOnboardingState

/**
 * Predicate which is true while the state is neither
 * [SocialOnboardingState.PhoneRegistrationMissing] nor [SocialOnboardingState.PhoneVerified].
 */
internal class PhoneRegistrationPredicate {
    /**
     * The result is true for every other state, so a stream filtered or stopped by this predicate
     * ends at either of the two listed states. A new set is built on each call.
     */
    suspend operator fun invoke(state: SocialOnboardingState) = state !in setOf(
        SocialOnboardingState.PhoneRegistrationMissing,
        SocialOnboardingState.PhoneVerified
    )
}
