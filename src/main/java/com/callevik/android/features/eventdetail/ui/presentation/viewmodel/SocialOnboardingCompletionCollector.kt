/*
 * Turns social onboarding states into a request to show the find-friends confirmation, acting only
 * on SuggestionsLoaded.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.shared.onboarding.SocialOnboardingState

/**
 * Emits [EventDetailEvents.DisplayFindFriendsConfirmation] once the state is
 * [SocialOnboardingState.SuggestionsLoaded].
 */
internal class SocialOnboardingCompletionCollector(
    private val event: (event: EventDetailEvents) -> Unit
) {
    suspend operator fun invoke(state: SocialOnboardingState) {
        // No state is remembered between calls, so each SuggestionsLoaded value that arrives emits
        // the event again, and every other state is ignored.
        if (state == SocialOnboardingState.SuggestionsLoaded) {
            event(EventDetailEvents.DisplayFindFriendsConfirmation)
        }
    }
}
