/*
 * A single shared zero-argument callback that does nothing when invoked.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

object ManageOrderHeaderNoOp : () -> Unit {

    override fun invoke() {
        // NOOP
    }
}
