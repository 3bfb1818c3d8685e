/*
 * Returns the FetchFriends effect value each time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private object FetchFriendsEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FetchFriends
}
