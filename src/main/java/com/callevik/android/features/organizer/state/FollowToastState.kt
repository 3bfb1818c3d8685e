/*
 * Describes the follow toast to render; each visible variant supplies its own onHide callback,
 * while Hidden keeps the default no-op.
 */
package com.callevik.android.features.organizer.state

import com.callevik.android.features.organizer.OrganizerAvatarState

sealed class FollowToastState(open val onHide: () -> Unit = {}) {

    data object Hidden : FollowToastState()

    // Only this variant carries the organizer's name and avatar state for display.
    data class DisplayFollowed(
        val name: String,
        val organizerAvatarState: OrganizerAvatarState,
        override val onHide: () -> Unit
    ) : FollowToastState()

    data class DisplayUnfollowed(
        override val onHide: () -> Unit
    ) : FollowToastState()
}
