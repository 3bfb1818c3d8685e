/*
 * A stateless singleton function returning the tracking effect for the find-friends prompt being
 * shown after a follow is sent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private object FollowSentFindFriendsDisplayedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackInviteToFindFriendsOnFollowSentDisplayed
}
