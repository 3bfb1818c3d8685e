/*
 * Forwards the userLoggedIn flag of an InviteToFindFriends event to onInviteToFindFriends on the
 * current component.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

class OnInviteToFindFriendsUpdate(private val event: EventDetailEvents) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        // The cast runs on each invoke, so a wrong event type fails when the update is applied,
        // not when it is built.
        return state.onInviteToFindFriends(
            (event as EventDetailEvents.InviteToFindFriends).userLoggedIn
        )
    }
}
