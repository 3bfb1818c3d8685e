/*
 * Reducer that decides whether the view model's current event is bookmarked by looking up its id
 * in the emitted set, then writes that flag to both bookmark fields.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.language.core.booleans.orFalse

internal class ObserveBookmarksUpdate(
    private val eventBookmarkMap: Set<String>,
    private val viewModel: RebrandingDetailViewModel,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        // For example, the set {"a", "b"} with event id "b" gives true, and an empty set always
        // gives false.
        val isBookmarked = eventBookmarkMap.contains(viewModel.getEventId()).orFalse()
        return state.updateBookmarkStatus(isBookmarked)
            .updateBFFBookmarkStatus(isBookmarked)
    }
}
