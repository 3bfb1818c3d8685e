package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Zero-argument no-op; the parameter type fixes which slot it can fill.
 */
private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesState7 : () -> Unit {
    override fun invoke() {}
}
