/*
 * State reducer that calls state.follow with the profileId of the captured SavedStateUser and
 * isSavedStateUser fixed to true; no other field of response is read.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkUserBranch2FollowState(
    private val response: SavedStateUser,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.follow(
        id = response.profileId,
        isSavedStateUser = true,
    )
}
