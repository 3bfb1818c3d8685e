/*
 * A private singleton no-argument callback that has no effect when invoked.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnBackPressedNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
