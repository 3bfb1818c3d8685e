/*
 * Stateless effect factory that returns TrackSeeIfFriendsAreGoingShown on every call; it needs no
 * input and holds no state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal object RebrandingDetailViewModelOnFetchFriendsSuccessTrackSeeIfFriendsAreGoingShownEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.TrackSeeIfFriendsAreGoingShown
    }
}
