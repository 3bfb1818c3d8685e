/*
 * State reducer that returns the result of state.like for the id captured at construction;
 * tracking is left to the separate TrackLike effect classes.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class BookmarkEventBranch1LikeState(
    private val id: String,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent = state.like(
        id = id,
    )
}
