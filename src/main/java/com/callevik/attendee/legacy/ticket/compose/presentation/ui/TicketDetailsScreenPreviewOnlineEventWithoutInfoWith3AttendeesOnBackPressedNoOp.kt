/*
 * Singleton no-argument callback; calling it has no effect.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnBackPressedNoOp : () -> Unit {

    override fun invoke() {}
}
