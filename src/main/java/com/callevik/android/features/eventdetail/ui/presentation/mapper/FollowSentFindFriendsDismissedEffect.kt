/*
 * A stateless singleton function returning the tracking effect for dismissing the find-friends
 * prompt after a follow is sent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private object FollowSentFindFriendsDismissedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackInviteToFindFriendsOnFollowSentDismissed
}
