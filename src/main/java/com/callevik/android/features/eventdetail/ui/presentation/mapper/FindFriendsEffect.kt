/*
 * Turns an invite-to-find-friends component into a deferred effect that, when invoked, chooses
 * between two find-friends effects by the user's login state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.socialgraph.core.domain.model.InviteToFindFriendsComponent

private class FindFriendsEffect(
    private val component: InviteToFindFriendsComponent,
) : () -> EventDetailEffects {
    /**
     * Requires the ShouldInviteToFindFriends subtype, else ClassCastException; logged in yields
     * FindFriendsClicked, otherwise LoginAndFindFriendsClicked.
     */
    override fun invoke() = if ((component as InviteToFindFriendsComponent.ShouldInviteToFindFriends).isLoggedIn) {
        EventDetailEffects.FindFriendsClicked
    } else {
        EventDetailEffects.LoginAndFindFriendsClicked
    }
}
