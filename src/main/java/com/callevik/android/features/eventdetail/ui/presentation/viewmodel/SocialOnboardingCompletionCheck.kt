/*
 * Treats an onboarding state as complete unless it is one of four listed states.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.shared.onboarding.SocialOnboardingState

private class SocialOnboardingCompletionCheck : suspend (SocialOnboardingState) -> Boolean {
    /**
     * Every state outside the set returns true; the set is rebuilt on each call.
     */
    override suspend fun invoke(state: SocialOnboardingState): Boolean =
        state !in setOf(
            SocialOnboardingState.PhoneRegistrationMissing,
            SocialOnboardingState.ContactsPermissionNotGranted,
            SocialOnboardingState.SuggestionsLoaded,
            SocialOnboardingState.SuggestionsFailedToLoad
        )
}
