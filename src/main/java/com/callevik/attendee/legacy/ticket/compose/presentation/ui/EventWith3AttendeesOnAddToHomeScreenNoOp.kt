/*
 * A private singleton String callback whose invoke ignores the argument and returns Unit.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnAddToHomeScreenNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
