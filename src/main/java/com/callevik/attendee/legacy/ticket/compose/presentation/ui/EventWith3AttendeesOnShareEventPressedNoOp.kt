/*
 * A private singleton callback without parameters whose invoke body is empty.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnShareEventPressedNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
