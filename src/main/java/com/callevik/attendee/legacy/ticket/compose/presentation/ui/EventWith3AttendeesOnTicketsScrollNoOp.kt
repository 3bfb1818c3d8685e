/*
 * A private singleton String callback that discards its argument and returns Unit.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnTicketsScrollNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
