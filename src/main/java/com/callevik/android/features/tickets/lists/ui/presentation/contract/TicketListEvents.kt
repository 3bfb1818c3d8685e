/*
 * Fetch is the only event the ticket list takes.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.contract

import com.callevik.android.shared.presentation.Event
import com.callevik.features.attendee.tickets.domain.models.OrderType

sealed class TicketListEvents : Event {
    /**
     * force defaults to false and, being private, is readable only inside Fetch.
     */
    class Fetch(
        val type: OrderType,
        private val force: Boolean = false
    ) : TicketListEvents()
}
