/*
 * State reducer that returns state.dislike for the id given at construction, and behaves like
 * BookmarkEventBranch2DislikeState for an equal id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkEventBranch3DislikeState(
    private val id: String,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.dislike(
        id = id,
    )
}
