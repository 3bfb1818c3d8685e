/*
 * A ticket card is either ready content or loading. Both expose the same info, which TicketItem
 * reads.
 */
package com.callevik.android.features.tickets.lists.ui.views

import com.callevik.android.ui.Placeholder

sealed class TicketState(
    val info: TicketInfo
) {
    class Content(info: TicketInfo) : TicketState(info)
    /**
     * Loading is a single object holding fixed info and marked as Placeholder.
     */
    object Loading :
        TicketState(
            TicketInfo(
                title = "This is a long title that goes to two lines",
                date = "30 July 2023 at 19:00",
                image = "http://www.google.com",
                numberOfTickets = 4,
                actionRequired = false,
                past = false
            )
        ),
        Placeholder
}
