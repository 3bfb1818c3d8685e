/*
 * Opens the lineup list by handing a DegradedContentOpenLineupListScreenEffect factory to the
 * effect callback, but only when the captured lineup is HasLineup.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentOpenLineupListScreenHandler(
    private val lineup: LineupState,
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // This check guards the cast inside the effect; for any other state the call does nothing.
        if (lineup is LineupState.HasLineup) {
            effect(DegradedContentOpenLineupListScreenEffect(lineup))
        }
    }
}
