/*
 * A private singleton no-argument callback whose invoke body is empty.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object OnlineEventWithInfoWith3AttendeesOnViewEventDetailNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
