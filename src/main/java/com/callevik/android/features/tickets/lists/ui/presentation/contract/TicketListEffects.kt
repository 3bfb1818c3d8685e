/*
 * Effects the ticket list produces fall into two groups: the four that also implement Navigation
 * mark screen changes, and the rest carry a Trace or an OrderType for timing and tracking.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.contract

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.shared.presentation.Effect
import com.callevik.features.attendee.tickets.domain.models.OrderType

sealed class TicketListEffects : Effect {
    data object OpenLogIn : TicketListEffects(), Navigation
    data object OpenSearch : TicketListEffects(), Navigation
    data object OpenWhereAreMyTickets : TicketListEffects(), Navigation

    /**
     * Plain class, so equality is by reference, unlike the data objects above.
     */
    class OpenTicketDetail(
        val type: OrderType,
        val orderId: String,
        val eventId: String
    ) : TicketListEffects(), Navigation

    /**
     * Start, stop and abandon each hold the Trace they act on.
     */
    class StartTimeToInteract(val trace: Trace) : TicketListEffects()
    class StopTimeToInteract(val trace: Trace) : TicketListEffects()
    class AbandonTimeToInteract(val trace: Trace) : TicketListEffects()
    class TrackOnSectionClicked(val type: OrderType) : TicketListEffects()
}
