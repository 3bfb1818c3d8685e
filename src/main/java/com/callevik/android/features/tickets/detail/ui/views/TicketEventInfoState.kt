/*
 * Groups a ticket's info rows with its organizer state; Loading shows three placeholder rows and a
 * loading organizer.
 */
package com.callevik.android.features.tickets.detail.ui.views

import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.organizer.model.OrganizerState

sealed class TicketEventInfoState(
    val entries: List<TicketEntryState>,
    val organizer: OrganizerState
) {

    class Content(
        entries: List<TicketEntryState>,
        organizer: OrganizerState
    ): TicketEventInfoState(entries, organizer)

    data object Loading : TicketEventInfoState(
        entries = List(3){ TicketEntryState.Loading },
        organizer = OrganizerState.Loading
    ), Placeholder

    operator fun plus(organizer: OrganizerState): TicketEventInfoState {
        // Adding an organizer to Loading returns Loading unchanged; Content yields a new Content
        // with the same entries and the given organizer.
        return when(this) {
            Loading -> this
            is Content -> Content(entries = this.entries, organizer = organizer)
        }
    }

}
