/*
 * Builds an OpenLineupListScreen effect from a captured lineup state, passing its performers and
 * kind as two positional arguments.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for opening the lineup list screen.
 */
internal class ContentOpenLineupListScreenEffect(
    private val lineup: LineupState
) : () -> EventDetailEffects {

    /**
     * Precondition: the lineup must be LineupState.HasLineup; any other state makes this cast
     * throw ClassCastException, and the cast lets lineup.kind be read below.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenLineupListScreen(
            (lineup as LineupState.HasLineup).performers,
            lineup.kind
        )
}
