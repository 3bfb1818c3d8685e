/*
 * Applies freshly loaded similar events to the detail component by adding them with the plus
 * operator; the attendance-completed update later applies its own events through the same plus
 * call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFetchMoreLikeThisSuccessUpdate(
    private val events: MoreLikeThisEvents
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        componentAndEffect: RebrandingDetailComponent
    ): RebrandingDetailComponent {
        return componentAndEffect + events
    }
}
