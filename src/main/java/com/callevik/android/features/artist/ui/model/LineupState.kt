package com.callevik.android.features.artist.ui.model

import com.callevik.android.features.eventdetail.domain.model.Kind

/** The event's lineup as the listing shows it: what its performers are called, and who they are. */
sealed class LineupState {
    data object NoLineup : LineupState()

    data class HasLineup(val kind: Kind, val performers: List<PerformerUi>) : LineupState()
}
