package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.shared.onboarding.SocialOnboardingState

/**
 * Check is [SocialOnboardingState] is [SocialOnboardingState.PhoneVerified].
 * In case if it is - sends follow request for remembered userId.
 */
internal class ConnectOnRegistrationCollector(
    private val handler: DomainEffectHandler,
    private val userId: String,
    private val event: (event: EventDetailEvents) -> Unit
) {
    suspend operator fun invoke(state: SocialOnboardingState) {
        // Only PhoneVerified triggers a request, and every other state is ignored. If
        // PhoneVerified arrives more than once, a request is sent each time.
        if (state == SocialOnboardingState.PhoneVerified) {
            val completable = InviteToFindFriendsAction(event, userId)
            val errorCollector = SendFollowRequestErrorHandler(event, userId)
            // On success the handler runs the invite action, and on failure it runs the error
            // handler. Both report through the same event callback.
            handler.sendFollowRequest(userId, completable, errorCollector)
        }
    }
}
