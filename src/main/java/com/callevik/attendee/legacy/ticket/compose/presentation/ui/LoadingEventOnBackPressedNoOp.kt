/*
 * A private singleton no-argument callback whose invoke body does nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object LoadingEventOnBackPressedNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
