package com.callevik.android.features.socialgraph.core.domain.model

/** State of the invite to find friends (sync contacts). */
sealed class InviteToFindFriendsComponent {
    data object Hidden : InviteToFindFriendsComponent()

    data class ShouldInviteToFindFriends(val isLoggedIn: Boolean) : InviteToFindFriendsComponent()

    data object DisplayConfirmation : InviteToFindFriendsComponent()
}
