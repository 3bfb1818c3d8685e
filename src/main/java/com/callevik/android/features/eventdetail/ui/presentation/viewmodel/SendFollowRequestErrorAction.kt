/*
 * Maps a follow request failure to an OnSendFollowRequestError event that carries the user id
 * taken from the stored effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.language.core.errors.NetworkFailure

private class SendFollowRequestErrorAction(
    private val event: (EventDetailEvents) -> Unit,
    private val effect: EventDetailViewModelEffects
) : (NetworkFailure) -> Unit {
    override fun invoke(error: NetworkFailure) {
        // The effect must be a SendFollowRequest, and any other effect makes this cast throw
        // ClassCastException.
        val sendFollowRequestEffect = effect as EventDetailEffects.SendFollowRequest
        event(EventDetailEvents.OnSendFollowRequestError(sendFollowRequestEffect.userId, error))
    }
}
