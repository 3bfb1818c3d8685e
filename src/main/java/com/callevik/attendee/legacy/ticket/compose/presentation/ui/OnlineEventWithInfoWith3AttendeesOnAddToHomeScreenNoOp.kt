/*
 * A private singleton String callback that ignores its argument and returns Unit.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object OnlineEventWithInfoWith3AttendeesOnAddToHomeScreenNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
