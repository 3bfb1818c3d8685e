/*
 * Callback with no arguments that ConnectOnRegistrationCollector gives to sendFollowRequest as its
 * success action; it reports the followed user's id through the event sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Emits [EventDetailEvents.InviteToFindFriendsOnFollowSent] for given [userId].
 */
class InviteToFindFriendsAction(private val event: (event: EventDetailEvents) -> Unit, private val userId: String) : () -> Unit {
    override operator fun invoke() {
        event(EventDetailEvents.InviteToFindFriendsOnFollowSent(userId))
    }
}
