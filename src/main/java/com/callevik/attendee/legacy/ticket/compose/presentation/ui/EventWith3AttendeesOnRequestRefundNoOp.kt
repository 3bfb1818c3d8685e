/*
 * A private singleton callback taking a String and a Boolean that ignores both.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnRequestRefundNoOp : (String, Boolean) -> Unit {
    override fun invoke(value: String, flag: Boolean) {
        // no-op
    }
}
