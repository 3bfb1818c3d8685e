/*
 * Holds the NetworkFailure from a failed similar-events fetch and, when invoked with the detail
 * component, returns the result of onSimilarEventsError for that failure.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.language.core.errors.NetworkFailure

internal class RebrandingDetailViewModelOnFetchMoreLikeThisErrorUpdate(
    private val error: NetworkFailure
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        component: RebrandingDetailComponent
    ): RebrandingDetailComponent {
        return component.onSimilarEventsError(error)
    }
}
