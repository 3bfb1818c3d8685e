/*
 * State reducer that returns state.like for the captured id; its body is the same as that of
 * BookmarkEventBranch1LikeState.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkEventBranch4LikeState(
    private val id: String,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.like(
        id = id,
    )
}
