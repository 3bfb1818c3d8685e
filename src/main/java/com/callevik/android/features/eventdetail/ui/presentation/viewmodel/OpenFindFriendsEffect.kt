/*
 * Takes no input and always returns the OpenFindFriends effect object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

object OpenFindFriendsEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.OpenFindFriends
    }
}
