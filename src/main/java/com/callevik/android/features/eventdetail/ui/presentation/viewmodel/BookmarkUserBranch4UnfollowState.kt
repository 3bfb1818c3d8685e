/*
 * State reducer that calls state.unfollow with the captured SavedStateUser's profileId and
 * isSavedStateUser fixed to true, with the same body as BookmarkUserBranch5UnfollowState.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkUserBranch4UnfollowState(
    private val response: SavedStateUser,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.unfollow(
        id = response.profileId,
        isSavedStateUser = true,
    )
}
