package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Parameter names are labels on the function type only; invoke takes them positionally as p1 and
 * p2.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState1 : (
    eventUrl: String,
    allowNavigationMarketingSubscription: Boolean,
) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {}
}
