/*
 * Stateless effect factory that yields TrackFriendsGoingShown on each invocation and takes no
 * input.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal object RebrandingDetailViewModelOnFetchFriendsSuccessTrackFriendsGoingShownEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.TrackFriendsGoingShown
    }
}
