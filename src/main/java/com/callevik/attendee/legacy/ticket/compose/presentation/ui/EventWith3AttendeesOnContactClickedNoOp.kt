/*
 * A private singleton callback with no parameters whose invoke body is empty.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnContactClickedNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
