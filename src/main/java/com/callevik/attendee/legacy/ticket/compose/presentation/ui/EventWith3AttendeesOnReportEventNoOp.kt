/*
 * A private singleton no-argument callback whose invoke performs no work at all.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnReportEventNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
