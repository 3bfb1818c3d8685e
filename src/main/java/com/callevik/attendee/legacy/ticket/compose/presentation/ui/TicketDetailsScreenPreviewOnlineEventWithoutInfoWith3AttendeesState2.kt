package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Named type parameters do not constrain invoke; arguments are ignored.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState2 : (
    eventUrl: String,
    allowNavigationMarketingSubscription: Boolean,
) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {}
}
