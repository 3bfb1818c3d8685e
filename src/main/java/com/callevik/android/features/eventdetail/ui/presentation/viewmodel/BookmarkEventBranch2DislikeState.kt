/*
 * State reducer that returns state.dislike for the id given at construction; its body is the same
 * as that of BookmarkEventBranch3DislikeState.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkEventBranch2DislikeState(
    private val id: String,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.dislike(
        id = id,
    )
}
