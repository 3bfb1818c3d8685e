/*
 * A private singleton callback taking no arguments whose invoke does nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnAddToCalendarNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
