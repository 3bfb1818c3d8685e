/*
 * This is the success counterpart of SendFollowRequestErrorAction, and it sends
 * OnSendFollowRequestSuccess with the user id from the effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private class SendFollowRequestSuccessAction(
    private val event: (EventDetailEvents) -> Unit,
    private val effect: EventDetailViewModelEffects
) : () -> Unit {
    override fun invoke() {
        // The same precondition holds here: the effect must be a SendFollowRequest or the cast
        // throws.
        val sendFollowRequestEffect = effect as EventDetailEffects.SendFollowRequest
        event(EventDetailEvents.OnSendFollowRequestSuccess(sendFollowRequestEffect.userId))
    }
}
