/*
 * A private singleton no-argument callback whose invoke performs no work.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object OnlineEventWithInfoWith3AttendeesOnViewRequestDetailNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
