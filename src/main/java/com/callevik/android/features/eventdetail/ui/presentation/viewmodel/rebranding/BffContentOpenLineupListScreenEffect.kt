/*
 * Effect factory that builds the effect for opening the lineup list screen from the performers and
 * kind of the captured lineup state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentOpenLineupListScreenEffect(
    private val lineup: LineupState,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // Precondition: the captured state must be LineupState.HasLineup, otherwise the cast
        // throws ClassCastException when this runs.
        return EventDetailEffects.OpenLineupListScreen(
            (lineup as LineupState.HasLineup).performers,
            (lineup as LineupState.HasLineup).kind,
        )
    }
}
