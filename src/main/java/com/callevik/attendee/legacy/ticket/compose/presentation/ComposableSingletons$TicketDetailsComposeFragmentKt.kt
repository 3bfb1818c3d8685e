/*
 * Holds one composable lambda that draws the ticket details screen in its Loading state.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import androidx.compose.runtime.Composable
import com.callevik.attendee.legacy.ticket.compose.presentation.state.TicketDetailsViewState
import com.callevik.attendee.legacy.ticket.compose.presentation.ui.TicketDetailsScreen

/**
 * The lambda is stored once in this object as a var. The empty block given to Loading does nothing
 * when it is invoked.
 */
object `ComposableSingletons$TicketDetailsComposeFragmentKt` {

    // Loading screen shown before the ticket details are available
    internal var lambda1: @Composable () -> Unit = {
        TicketDetailsScreen(TicketDetailsViewState.Loading {})
    }
}
