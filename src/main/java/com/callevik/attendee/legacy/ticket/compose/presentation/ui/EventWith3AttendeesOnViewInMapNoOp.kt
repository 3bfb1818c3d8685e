/*
 * A private singleton no-argument callback whose invoke simply returns Unit.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnViewInMapNoOp : () -> Unit {
    override fun invoke() = Unit
}
