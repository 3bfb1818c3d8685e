/*
 * Builds the unfollow state update for a follow press: invoking it calls the component's unfollow
 * with the held organizer's profileId and false, and returns the component that call produces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFollowPressedUnfollowUpdate(
    private val followableOrganizer: FollowableOrganizer
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        component: RebrandingDetailComponent
    ): RebrandingDetailComponent {
        return component.unfollow(followableOrganizer.profileId, false)
    }
}
