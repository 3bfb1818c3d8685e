/*
 * State reducer that calls state.follow with the captured SavedStateUser's profileId and
 * isSavedStateUser fixed to true, with the same body as BookmarkUserBranch2FollowState.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkUserBranch6FollowState(
    private val response: SavedStateUser,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.follow(
        id = response.profileId,
        isSavedStateUser = true,
    )
}
