/*
 * A private singleton callback accepting a String and a Boolean that ignores both values.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object OnlineEventWithInfoWith3AttendeesOnRequestRefundAttemptNoOp : (String, Boolean) -> Unit {
    override fun invoke(value: String, flag: Boolean) {
        // no-op
    }
}
