/*
 * Wraps a lineup network failure as a transformation from one RebrandingDetailComponent to the
 * next.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.language.core.errors.NetworkFailure

/** An update to carry the failure when fetching the lineup. */
internal class LineupErrorUpdate(
    private val error: NetworkFailure
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {

    /**
     * Delegates to onLineupError, so the component decides how the failure appears in state.
     */
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.onLineupError(error)
}
