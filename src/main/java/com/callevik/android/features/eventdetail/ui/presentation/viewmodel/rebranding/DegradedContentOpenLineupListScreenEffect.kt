/*
 * Builds an OpenLineupListScreen effect from the performers and kind of the captured lineup each
 * time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentOpenLineupListScreenEffect(
    private val lineup: LineupState,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenLineupListScreen(
            (lineup as LineupState.HasLineup).performers,
            lineup.kind,
        )
}
