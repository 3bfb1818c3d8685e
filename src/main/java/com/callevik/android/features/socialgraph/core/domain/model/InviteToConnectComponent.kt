/*
 * Models what the invite-to-connect area shows: nothing, a prompt to connect with a given user and
 * connection option, the outcome of an attempt, or a prompt to find friends once a follow was
 * sent. The id, name, pictureUrl and profilePicture properties just return constructor values
 * under other names.
 */
package com.callevik.android.features.socialgraph.core.domain.model

/** State of the invite to connect with the user who shared the event. */
sealed class InviteToConnectComponent {
    data object Unavailable : InviteToConnectComponent()

    data class ShouldInviteToConnect(
        val userId: String,
        val userName: String,
        val userPictureUrl: String?,
        val connectionOption: ConnectionOptionComponent,
    ) : InviteToConnectComponent() {
        val id: String
            get() = userId
        val name: String
            get() = userName
        val pictureUrl: String?
            get() = userPictureUrl
    }

    data class ShouldDisplayConnectResult(
        val name: String,
        val pictureUrl: String?,
        val result: ConnectResult,
    ) : InviteToConnectComponent() {
        val profilePicture: String?
            get() = pictureUrl
    }

    data object ShouldInviteToFindFriendsOnFollowSent : InviteToConnectComponent()
}
