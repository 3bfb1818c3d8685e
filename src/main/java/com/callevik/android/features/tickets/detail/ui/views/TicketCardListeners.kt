/*
 * Holds the two click callbacks a ticket card calls, each a no-op by default.
 */
package com.callevik.android.features.tickets.detail.ui.views

class TicketCardListeners(
    val onShareTicket: () -> Unit = {},
    val onTicketSent: () -> Unit = {}
)
