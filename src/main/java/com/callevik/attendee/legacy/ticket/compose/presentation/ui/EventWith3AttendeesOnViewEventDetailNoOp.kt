/*
 * A private singleton no-argument callback whose invoke is an expression returning Unit.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnViewEventDetailNoOp : () -> Unit {
    override fun invoke() = Unit
}
