package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.language.core.errors.NetworkFailure

/**
 * Error handler for the follow request.
 * Wraps the error into [EventDetailEvents.OnSendFollowRequestError] for [userId].
 */
class SendFollowRequestErrorHandler(
    private val event: (event: EventDetailEvents) -> Unit,
    private val userId: String
) : (NetworkFailure) -> Unit {
    override operator fun invoke(error: NetworkFailure) {
        // The userId is attached so the error can be tied to the follow request that failed.
        event(EventDetailEvents.OnSendFollowRequestError(userId, error))
    }
}
