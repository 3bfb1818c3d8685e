/*
 * Maps a RebrandingDetailComponent to its next state by calling follow with the organizer's
 * profile id and isFollowing set to false.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

/** An update that marks the organizer as not followed. */
internal class FollowOrganizerUpdate(
    private val followableOrganizer: FollowableOrganizer,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {

    /**
     * The profile id is captured at construction, so each call applies the same change to whatever
     * state is passed in.
     */
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.follow(organizerId = followableOrganizer.profileId, isFollowing = false)
}
