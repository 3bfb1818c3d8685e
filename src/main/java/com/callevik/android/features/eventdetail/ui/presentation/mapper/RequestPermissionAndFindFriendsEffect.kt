/*
 * A stateless singleton function returning the request-permission-and-find-friends effect each
 * time it is called.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private object RequestPermissionAndFindFriendsEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.RequestPermissionAndFindFriends
}
