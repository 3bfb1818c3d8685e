/*
 * A private singleton callback with no parameters that does nothing when invoked.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object OnlineEventWithInfoWith3AttendeesOnViewInMapNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
